package com.callario.taoxiaole.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a text, as 32 lower-case hex digits (signs the video callback). */
public class MD5 {
    public static String Md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
