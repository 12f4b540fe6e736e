/*
 * Banner processor for UC ads. handleAd only posts an AdLoadTask, so loading and rendering happen
 * later through TaskExecutor and the listener classes in this package. The container field ends up
 * holding the NativeAdView that ShowAdTask adds to the layout.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import android.view.ViewGroup;

import com.ellaza.ads.base.error.AdSdkException;
import com.ellaza.ads.base.rt.TaskExecutor;
import com.ellaza.ads.base.rt.event.EventSource;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.handler.processor.common.AdProcessorBase;
import com.ellaza.ads.service.AdConfigHolder;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.Sdk3rdConfig;

/**
 * UC横幅广告的处理者
 */
public final class BannerTemplateProcessor extends AdProcessorBase {

    /**
     * Null until ShowAdTask stores the rendered view; BannerAdListener reads it to attach the
     * close view.
     */
    ViewGroup container;

    @Override
    protected final EventSource getEventBus() {
        return AdConfigHolder.INSTANCE.getConfig().getEventSource(AdConfigHolder.BANNER_SOURCE);
    }

    @Override
    protected final void handleAd(AdEntity entry, AdListeneable listener, Sdk3rdConfig config) throws AdSdkException {
        TaskExecutor.post(new AdLoadTask(this, entry));
    }

    @Override
    public final boolean release() {
        super.release();
        return true;
    }
}
