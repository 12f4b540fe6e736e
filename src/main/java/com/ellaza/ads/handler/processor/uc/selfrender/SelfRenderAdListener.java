/*
 * Receives UC SDK callbacks for one self-render request. A loaded ad is wrapped in a
 * SelfRenderAdInfo, stored as the processor's current ad and in its ads list, and sent out in a
 * loaded event. Errors become error events. Shown, closed, clicked and other SDK events are
 * forwarded to the processor's current ad when it is set.
 */
package com.ellaza.ads.handler.processor.uc.selfrender;

import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;
import com.ellaza.ads.client.ADError;
import com.ellaza.ads.client.NativeADData;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.noah.api.AdError;
import com.noah.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

final class SelfRenderAdListener implements NativeAd.AdListener {

    private SelfRenderAdProcessor processor;
    private AdEntity entry;

    SelfRenderAdListener(SelfRenderAdProcessor processor, AdEntity entry) {
        this.processor = processor;
        this.entry = entry;
    }

    @Override
    public final void onAdLoaded(NativeAd ad) {
        // A null ad is reported with code 110000, and nothing is stored.
        if (ad == null) {
            EventDispatcher.dispatch(Event.obtain("error", entry, new ADError(110000, "数据为空")));
            return;
        }

        List<NativeADData> adList = new ArrayList<>();

        // Each load replaces currentAd, so later SDK callbacks go to the most recent ad even
        // though earlier ones remain in ads.
        processor.currentAd = new SelfRenderAdInfo(ad, entry);
        adList.add(processor.currentAd);
        processor.ads.addAll(adList);
        // The loaded event targets entry.getEntry(1) and carries the one-element list.
        EventDispatcher.dispatch(Event.obtain("loaded", entry.getEntry(1), adList));
    }

    @Override
    public final void onAdError(AdError adError) {
        // Unlike the banner listener, this error is built with 75 as a third argument.
        ADError error = new ADError(adError.getErrorCode(), adError.getErrorMessage(), 75);
        EventDispatcher.dispatch(Event.obtain("error", entry, error));
    }

    @Override
    public final void onAdShown(NativeAd nativeAd) {
        if (processor.currentAd != null) {
            processor.currentAd.onAdShown(nativeAd);
        }
    }

    @Override
    public final void onAdClosed(NativeAd nativeAd) {
        if (processor.currentAd != null) {
            processor.currentAd.onAdClosed(nativeAd);
        }
    }

    @Override
    public final void onAdClicked(NativeAd nativeAd) {
        if (processor.currentAd != null) {
            processor.currentAd.onAdClicked(nativeAd);
        }
    }

    @Override
    public final void onAdEvent(NativeAd nativeAd, int eventId, Object extInfo) {
        if (processor.currentAd != null) {
            processor.currentAd.onAdEvent(nativeAd, eventId, extInfo);
        }
    }
}
