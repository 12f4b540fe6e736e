/*
 * Receives UC SDK callbacks for one banner request and turns them into events for its entry. A
 * loaded ad is handed to ShowAdTask for rendering. SDK errors and empty results become error
 * events, and shown and clicked become exposure and click events. Closed and other SDK events are
 * ignored.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import android.app.Activity;
import android.content.Context;

import com.ellaza.ads.base.helper.ViewHelper;
import com.ellaza.ads.base.rt.TaskExecutor;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;
import com.ellaza.ads.client.ADError;
import com.ellaza.ads.policy.PolicyRootLayout;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.noah.api.AdError;
import com.noah.api.NativeAd;

/**
 * UCSDK的广告加载监听器
 */
final class BannerAdListener implements NativeAd.AdListener {

    final BannerTemplateProcessor processor;
    final AdEntity entry;
    final Activity activity;
    final PolicyRootLayout layout;

    BannerAdListener(BannerTemplateProcessor processor, AdEntity entry, Activity activity, PolicyRootLayout layout) {
        this.processor = processor;
        this.entry = entry;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        // A null ad is reported with code 110000 instead of being posted for rendering.
        if (nativeAd == null) {
            EventDispatcher.dispatch(Event.obtain("error", entry, new ADError(110000, "数据为空")));
            return;
        }

        // Rendering is posted through TaskExecutor instead of running inline in the SDK callback.
        TaskExecutor.post(new ShowAdTask(this, nativeAd));
    }

    @Override
    public final void onAdError(AdError adError) {
        ADError error = new ADError(adError.getErrorCode(), adError.getErrorMessage());
        EventDispatcher.dispatch(Event.obtain("error", entry, error));
    }

    @Override
    public final void onAdShown(NativeAd nativeAd) {
        EventDispatcher.dispatch(Event.obtain("exposure", entry));

        // The close view's bounds are 0, 0, 30 and 30, each passed through ViewHelper.toPx with
        // the layout's context.
        Context context = layout.getContext();
        int left = ViewHelper.toPx(context, 0.0);
        int top = ViewHelper.toPx(context, 0.0);
        int right = ViewHelper.toPx(context, 30.0);
        int botom = ViewHelper.toPx(context, 30.0);
        // container is set only at the end of ShowAdTask, so if the shown callback arrives before
        // that, no close view is added.
        if (processor.container != null) {
            layout.addCloseView(processor.container, entry, left, top, right, botom);
        }
    }

    @Override
    public final void onAdClosed(NativeAd nativeAd) {

    }

    @Override
    public final void onAdClicked(NativeAd nativeAd) {
        EventDispatcher.dispatch(Event.obtain("click", entry));
    }

    @Override
    public final void onAdEvent(NativeAd nativeAd, int eventId, Object extInfo) {
    }
}
