/*
 * Runnable that BannerTemplateProcessor posts to start a UC banner load. It initialises the
 * express SDK with the request's application and takes the ad container. It then asks NativeAd for
 * an ad on the processor's slot id, with a BannerAdListener bound to that activity and layout. Any
 * exception along the way is printed, reported with code 17 and sent to the entry as an error
 * event.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import android.app.Activity;

import com.ellaza.ads.base.error.ErrorReporter;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;
import com.ellaza.ads.client.ADError;
import com.ellaza.ads.init.ExpressAdInitializer;
import com.ellaza.ads.policy.PolicyRootLayout;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.noah.api.NativeAd;

/**
 * 广告加载任务
 */
final class AdLoadTask implements Runnable {

    private BannerTemplateProcessor owner;

    private AdEntity entry;

    AdLoadTask(BannerTemplateProcessor owner, AdEntity entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        try {
            Activity activity = entry.getAdRequest().getActivity();

            ExpressAdInitializer.init(activity.getApplication());

            // The container must be a PolicyRootLayout. Any other type throws here, and the catch
            // below reports it with code 17 and sends the entry an error event.
            PolicyRootLayout layout = (PolicyRootLayout) entry.getAdRequest().getAdContainer();

            // The listener keeps owner, entry, activity and layout so that later SDK callbacks
            // render into this same container.
            NativeAd.getAd(null, owner.config.getSlotId(), new BannerAdListener(owner, entry, activity, layout));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(17, e);
            EventDispatcher.dispatch(Event.obtain("error", entry, new ADError(17, String.valueOf(e))));
        }
    }
}
