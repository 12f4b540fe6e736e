package com.ellaza.ads.handler.processor.uc.selfrender;

import android.view.View;

import com.ellaza.ads.base.lifecycle.Releasable;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;
import com.ellaza.ads.client.NativeADData;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.noah.api.NativeAd;
import com.noah.api.NativeAdView;

/**
 * One loaded UC self-render ad as handed to the app, which renders it from its title, description
 * and cover and registers its views with registerViews. The network's shown, clicked and closed
 * callbacks become exposure, click and dismiss events for the entry, with this ad as second
 * argument. A released ad reports nothing more.
 */
public final class SelfRenderAdInfo extends Releasable implements NativeADData {

    NativeAd ad;
    final AdEntity entry;
    final String slotName;

    SelfRenderAdInfo(NativeAd ad, AdEntity entry) {
        this.ad = ad;
        this.entry = entry;
        this.slotName = entry.getResponseData().getSdk3rdConfig().getSlotId();
    }

    public String getTitle() {
        return ad == null ? null : ad.getAdAssets().getTitle();
    }

    public String getDescription() {
        return ad == null ? null : ad.getAdAssets().getDescription();
    }

    /** The url of the ad's cover picture. */
    public String getCoverUrl() {
        return ad == null || ad.getAdAssets().getCover() == null ? null : ad.getAdAssets().getCover().getUrl();
    }

    /**
     * Registers the caller's rendering with the UC ad: container (the network's frame holding the
     * caller's ad layout, on screen) reports the exposure, a click on one of clickViews the click and
     * a click on closeView the dismiss.
     */
    public void registerViews(NativeAdView container, View closeView, View... clickViews) {
        final NativeAd nativeAd = ad;
        if (nativeAd == null) {
            return;
        }
        container.setNativeAd(nativeAd);
        nativeAd.registerViewForInteraction(container, clickViews);
        closeView.setOnClickListener(v -> nativeAd.close());
    }

    void onAdShown(NativeAd nativeAd) {
        report("exposure");
    }

    void onAdClicked(NativeAd nativeAd) {
        report("click");
    }

    void onAdClosed(NativeAd nativeAd) {
        report("dismiss");
    }

    void onAdEvent(NativeAd nativeAd, int eventId, Object extInfo) {
    }

    private void report(String action) {
        if (!isRecycled()) {
            EventDispatcher.dispatch(Event.obtain(action, entry, this));
        }
    }

    @Override
    public boolean release() {
        super.release();
        ad = null;
        return true;
    }
}
