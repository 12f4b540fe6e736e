package com.callario.taoxiaole.base.utils;

import android.content.Context;

import com.callario.base.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ToolsUtils {

    /**
     * The start-up ad picture of this url from the cache, or null while it is not there yet: then
     * it is downloaded in the background and, once cached, stored as AD_IMG for the next start.
     */
    public static File getAdFileFromNet(final Context context, final String url) {
        final File file = new File(new File(context.getCacheDir(), "ad"), Integer.toHexString(url.hashCode()) + ".img");
        if (file.exists() && url.equals(SharedPreferencesUtils.get(context, "AD_IMG", ""))) {
            return file;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".part");
                try {
                    file.getParentFile().mkdirs();
                    URLConnection connection = new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (part.renameTo(file)) {
                        SharedPreferencesUtils.put(context, "AD_IMG", url);
                    }
                } catch (Exception e) {
                    part.delete();
                }
            }
        }).start();
        return null;
    }
}
