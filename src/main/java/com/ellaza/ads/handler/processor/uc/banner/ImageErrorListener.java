/*
 * Error callback for the banner cover image request: a failed load is only logged with its
 * message, and nothing else is changed.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import com.ellaza.ads.base.log.Logger;
import com.ellaza.ads.base.http.ErrorListener;
import com.ellaza.ads.base.http.error.VolleyError;

final class ImageErrorListener implements ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger.log("setImageView onErrorResponse enter " + error.getMessage());
    }
}
