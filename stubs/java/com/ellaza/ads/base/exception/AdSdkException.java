/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.exception;

/** The error an ad handler gives its caller; carries the SDK's error code. */
public class AdSdkException extends Exception {

    private final int code;

    public AdSdkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
