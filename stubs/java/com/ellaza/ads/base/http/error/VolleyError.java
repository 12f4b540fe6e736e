/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.http.error;

public class VolleyError extends Exception {

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
