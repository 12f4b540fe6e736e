/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.http;

public interface ResponseListener {

    void onResponse(Object response);
}
