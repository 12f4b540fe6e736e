/*
 * Fallback for ads that no factory can serve. Handling always fails with error code 11, so the
 * caller gets an exception instead of silence.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.base.exception.AdSdkException;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.service.ad.entity.AdEntity;

final class ErrorAdHandler extends AdHandlerBase {

    @Override
    public final void handle(AdEntity adEntity, AdListeneable adLoadListener) throws AdSdkException {
        throw new AdSdkException(11, "exception handler");
    }

}
