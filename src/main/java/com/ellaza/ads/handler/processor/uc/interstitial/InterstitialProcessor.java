/*
 * Shows a UC native ad as an interstitial over the requesting activity. The base handle registers
 * the app's listener on the interstitial event source and then calls handleAd, which asks the
 * network for the ad. InterstitialAdListener builds the layout, fetches the cover picture, shows
 * the dialog and turns the network's callbacks into events for the entry. The dialog field is
 * shared between that listener and release, and is cleared only in release.
 */
package com.ellaza.ads.handler.processor.uc.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.R;
import com.ellaza.ads.base.error.AdSdkException;
import com.ellaza.ads.base.http.request.ImageRequest;
import com.ellaza.ads.base.http.request.RequestQueue;
import com.ellaza.ads.base.log.Logger;
import com.ellaza.ads.base.rt.TaskExecutor;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;
import com.ellaza.ads.base.rt.event.EventSource;
import com.ellaza.ads.client.ADError;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.handler.processor.common.AdProcessorBase;
import com.ellaza.ads.service.AdConfigHolder;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.Sdk3rdConfig;
import com.noah.api.AdError;
import com.noah.api.NativeAd;
import com.noah.api.NativeAdView;

/**
 * UC插屏广告的处理者: shows the loaded UC native ad in a dialog over the request's activity and
 * reports show, exposure, click, dismiss and error like the banner.
 */
public final class InterstitialProcessor extends AdProcessorBase {

    private Dialog dialog;

    /**
     * The base class adds the app's listener to this source in handle and takes it off in release,
     * so it has to return the same source both times.
     */
    @Override
    protected final EventSource getEventBus() {
        return AdConfigHolder.INSTANCE.getConfig().getEventSource(AdConfigHolder.INTERSTITIAL_SOURCE);
    }

    @Override
    protected final void handleAd(AdEntity entry, AdListeneable listener, Sdk3rdConfig config) throws AdSdkException {
        // The answer arrives through InterstitialAdListener, which keeps the entry so that every
        // event it dispatches names the request it belongs to.
        NativeAd.getAd(null, config.getSlotId(), new InterstitialAdListener(entry));
    }

    @Override
    public final boolean release() {
        // The field is still null when no ad has loaded yet. Dismissing runs the dialog's dismiss
        // listener, so a dismiss event is dispatched here just as when the user closes it.
        super.release();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        return true;
    }

    private final class InterstitialAdListener implements NativeAd.AdListener {

        private final AdEntity entry;

        InterstitialAdListener(AdEntity entry) {
            this.entry = entry;
        }

        @Override
        public void onAdLoaded(NativeAd ad) {
            Activity activity = entry.getAdRequest().getActivity();
            // With no parent given, the layout's root is inflated without its layout_* attributes.
            // The dialog sizes the view when it is set as content.
            ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.kdsdk_banner_uc_native20_leftimage_ad, null);
            final ImageView cover = (ImageView) group.findViewById(R.id.ad_image);
            ((TextView) group.findViewById(R.id.ad_title)).setText(ad.getAdAssets().getTitle());
            ((TextView) group.findViewById(R.id.ad_desc)).setText(ad.getAdAssets().getDescription());

            // The network's frame wraps the custom layout and receives the ad before interaction
            // is registered on it.
            NativeAdView view = new NativeAdView(activity);
            view.setCustomView(group);
            view.setNativeAd(ad);

            String url = ad.getAdAssets().getCover().getUrl();
            if (url != null && !url.isEmpty()) {
                // The picture comes back through a callback and is set through TaskExecutor.post.
                // A failed download is only logged, and the dialog stays up without a cover.
                RequestQueue.add(new ImageRequest(url,
                        response -> TaskExecutor.post(() -> cover.setImageBitmap((Bitmap) response)), Bitmap.Config.ARGB_8888,
                        error -> Logger.log("interstitial cover failed: " + error.getMessage()), (byte) 0));
            }

            // A new dialog is made for each loaded ad, replacing the field.
            dialog = new Dialog(activity);
            dialog.setContentView(view);
            // The close button, the network's closed callback and release all end in dismiss, so
            // this listener is where the dismiss event comes from.
            dialog.setOnDismissListener(d -> EventDispatcher.dispatch(Event.obtain("dismiss", entry)));
            group.findViewById(R.id.ad_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();

            // The whole layout and the cover are passed as click targets. The close button keeps
            // its own listener set above.
            ad.registerViewForInteraction(view, group, cover);
            // show marks the dialog going up. exposure comes later, only when the network reports
            // the ad as seen.
            EventDispatcher.dispatch(Event.obtain("show", entry));
        }

        @Override
        public void onAdError(AdError adError) {
            // The network's code and message are carried into the client's ADError.
            EventDispatcher.dispatch(Event.obtain("error", entry, new ADError(adError.getErrorCode(), adError.getErrorMessage())));
        }

        @Override
        public void onAdShown(NativeAd nativeAd) {
            EventDispatcher.dispatch(Event.obtain("exposure", entry));
        }

        @Override
        public void onAdClosed(NativeAd nativeAd) {
            // The dialog is null if release has already run.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onAdClicked(NativeAd nativeAd) {
            EventDispatcher.dispatch(Event.obtain("click", entry));
        }

        @Override
        public void onAdEvent(NativeAd nativeAd, int eventId, Object extInfo) {
        }
    }
}
