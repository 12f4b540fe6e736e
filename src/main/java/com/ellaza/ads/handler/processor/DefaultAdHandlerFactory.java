/*
 * Chooses an ad handler by looking up the response's data source in the registry and asking that
 * factory for an SDK or API handler.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.client.ADLoader;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.ResponseData;

final class DefaultAdHandlerFactory extends AdHandlerFactory {

    @Override
    public final AdHandler createAdHandler(AdEntity adEntity) {
        ADLoader adLoader = adEntity.getAdLoader();
        ResponseData responseData = adEntity.getResponseData();
        int ds = responseData.getDataSource();
        AdHandlerFactory ahf = AdHandlerRegistry.getFactory(ds);// 获取处理器工厂
        AdHandler result = AdHandler.UNSUPPORTED;
        // SDK origin is checked first. An API source counts only when use-API is also set. Any
        // other case, or a null from the factory, ends as the unsupported handler, whose handle
        // throws.
        if (responseData.isSdkSource()) {
            result = ahf.createSdkHandler(adLoader, responseData);
        } else if (responseData.isApiSource() && responseData.isUseApi()) {
            result = ahf.createApiHandler(adLoader, responseData);
        }

        if (result == null) {
            result = AdHandler.UNSUPPORTED;
        }

        return result;
    }

}
