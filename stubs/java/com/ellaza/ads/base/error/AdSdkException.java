/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.error;

/** Error raised while an ad network is asked for an ad; carries the SDK's error code. */
public class AdSdkException extends Exception {

    private final int code;

    public AdSdkException(int code, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
