/*
 * Self-render feed processor for UC ads. handleAd starts a NativeAd load on the config's slot id
 * with a SelfRenderAdListener, which fills ads and currentAd. release clears those ads, and
 * releases each one first unless the loader's parameter turns on auto recycling.
 */
package com.ellaza.ads.handler.processor.uc.selfrender;

import com.ellaza.ads.base.log.Logger;
import com.ellaza.ads.base.error.AdSdkException;
import com.ellaza.ads.base.rt.event.EventSource;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.client.NativeADData;
import com.ellaza.ads.handler.processor.common.AdProcessorBase;
import com.ellaza.ads.service.AdConfigHolder;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.Sdk3rdConfig;
import com.noah.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * UC自渲染广告的处理
 */
public final class SelfRenderAdProcessor extends AdProcessorBase {

    List<NativeADData> ads = new ArrayList<>();
    SelfRenderAdInfo currentAd;

    @Override
    protected final EventSource getEventBus() {
        return AdConfigHolder.INSTANCE.getConfig().getEventSource(AdConfigHolder.SELF_RENDER_SOURCE);
    }

    @Override
    protected final void handleAd(AdEntity entry, AdListeneable listener, Sdk3rdConfig config) throws AdSdkException {
        // Any exception from reading the request or starting the load is rethrown as
        // AdSdkException with code 7.
        try {
            entry.getAdRequest().getContext();

            NativeAd.getAd(null, config.getSlotId(), new SelfRenderAdListener(this, entry));
        } catch (Exception e) {
            throw new AdSdkException(7, e);
        }
    }

    @Override
    public final boolean release() {
        boolean autoRecycle = false;
        // Auto recycling is on only when a loader exists and reports bit value 2048 for the
        // "com.sdk.key.ESP" parameter.
        if (loader != null && loader.hasParameterBitValue("com.sdk.key.ESP", 2048)) {
            autoRecycle = true;
        }

        Logger.log("GT20ADFLADHIL12", "GT20ADFLADHIL12 release, autoRecycle = " + autoRecycle);

        super.release();

        // 如果是不需要自动释放
        if (!autoRecycle) {
            // Without auto recycling, each stored ad gets release() before the list is cleared;
            // with it, the list is only cleared and the ads are not released here.
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).release();
                }

                ads.clear();
            }
        } else {
            if (ads != null && ads.size() > 0) {
                ads.clear();
            }
        }

        return true;
    }
}
