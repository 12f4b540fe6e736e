/*
 * Handler that accepts any ad and listener and does nothing, so the listener receives no
 * callbacks.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.base.exception.AdSdkException;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.service.ad.entity.AdEntity;

final class NoOpAdHandler extends AdHandlerBase {

    @Override
    public final void handle(AdEntity adEntity, AdListeneable adLoadListener) throws AdSdkException {
    }

}
