/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.exception;

public class AdSdkRuntimeException extends RuntimeException {

    public AdSdkRuntimeException(String message) {
        super(message);
    }
}
