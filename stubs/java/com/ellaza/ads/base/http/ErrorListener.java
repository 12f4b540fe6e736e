/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.http;

import com.ellaza.ads.base.http.error.VolleyError;

public interface ErrorListener {

    void onErrorResponse(VolleyError error);
}
