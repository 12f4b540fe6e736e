package com.ellaza.ads.handler.processor.common;

import com.ellaza.ads.base.exception.AdSdkException;
import com.ellaza.ads.base.rt.event.EventSource;
import com.ellaza.ads.client.ADLoader;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.handler.processor.AdHandlerBase;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.Sdk3rdConfig;

/**
 * Base of the third-party network processors. handle keeps the entity, its loader and the
 * network's config, puts the listener on the processor's event source and lets the subclass ask
 * the network for the ad.
 */
public abstract class AdProcessorBase extends AdHandlerBase {

    public ADLoader loader;
    public AdEntity entry;
    public Sdk3rdConfig config;

    private AdListeneable listener;

    protected abstract EventSource getEventBus();

    protected abstract void handleAd(AdEntity entry, AdListeneable listener, Sdk3rdConfig config) throws com.ellaza.ads.base.error.AdSdkException;

    @Override
    public void handle(AdEntity adEntity, AdListeneable adLoadListener) throws AdSdkException {
        entry = adEntity;
        loader = adEntity.getAdLoader();
        config = adEntity.getResponseData().getSdk3rdConfig();
        listener = adLoadListener;
        getEventBus().addHandler(adLoadListener);
        try {
            handleAd(adEntity, adLoadListener, config);
        } catch (com.ellaza.ads.base.error.AdSdkException e) {
            // The network's error reaches the caller as the handler's own exception, code kept.
            throw new AdSdkException(e.getCode(), e.getMessage());
        }
    }

    /**
     * Takes the listener off the event source; the ad's views and data stay with their owners.
     */
    @Override
    public boolean release() {
        super.release();
        if (listener != null) {
            getEventBus().removeHandler(listener);
            listener = null;
        }
        return true;
    }
}
