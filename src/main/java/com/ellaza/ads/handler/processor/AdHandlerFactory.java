/*
 * Base factory in which each method yields the unsupported handler or null. Subclasses override
 * the hooks, and getInstance returns the default factory, which dispatches by data source.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.client.ADLoader;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.ResponseData;

public abstract class AdHandlerFactory {

    static {
        AdHandlerRegistry.register();
    }

    public static final AdHandlerFactory EMPTY = new AdHandlerFactoryEmpty();

    private static AdHandlerFactory instance = new DefaultAdHandlerFactory();

    public AdHandler createAdHandler(AdEntity adEntity) {
        return AdHandler.UNSUPPORTED;
    }

    public static AdHandlerFactory getInstance() {
        return instance;
    }

    protected AdHandler createSdkHandler(ADLoader adLoader, ResponseData responseData) {
        return null;
    }

    protected AdHandler createApiHandler(ADLoader adLoader, ResponseData responseData) {
        return null;
    }
}
