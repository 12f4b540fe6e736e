/*
 * Contract for turning an AdEntity into ad callbacks on a listener, with two shared fallback
 * handlers.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.base.common.Recyclable;
import com.ellaza.ads.base.exception.AdSdkException;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.service.ad.entity.AdEntity;

public interface AdHandler extends Recyclable {

    /**
     * Shared handler whose handle does nothing.
     */
    AdHandler NO_OP = new NoOpAdHandler();

    // 不支持的广告处理器
    AdHandler UNSUPPORTED = new ErrorAdHandler();

    void handle(AdEntity adEntity, AdListeneable adLoadListener) throws AdSdkException;

}
