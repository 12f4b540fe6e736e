/* Stand-in for the UC ad SDK (com.noah.api), a whole ad network that no registry serves: slots answer from a fill set in-process, nothing is fetched. */
package com.noah.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A native ad of the network. getAd answers on the main thread with the ad the slot is filled
 * with (see fill), or with error 1002 "no fill".
 */
public class NativeAd {

    public static final int ERROR_NO_FILL = 1002;

    private static final Map<String, NativeAssets> FILL = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final NativeAssets assets;
    private final AdListener listener;
    private boolean shown;

    private NativeAd(NativeAssets assets, AdListener listener) {
        this.assets = assets;
        this.listener = listener;
    }

    /** What the network serves for a slot from now on (a campaign booked on it). */
    public static void fill(String slotId, String title, String description, String coverUrl) {
        FILL.put(slotId, new NativeAssets(title, description, new Image(coverUrl)));
    }

    public static void getAd(Context context, final String slotId, final AdListener listener) {
        MAIN.post(() -> {
            NativeAssets assets = slotId == null ? null : FILL.get(slotId);
            if (assets == null) {
                listener.onAdError(new AdError(ERROR_NO_FILL, "no fill for slot " + slotId));
            } else {
                listener.onAdLoaded(new NativeAd(assets, listener));
            }
        });
    }

    public NativeAssets getAdAssets() {
        return assets;
    }

    /**
     * Clicks on the views count as ad clicks; the ad counts as shown once the ad view is on screen.
     */
    public void registerViewForInteraction(final NativeAdView adView, View... clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        adView.post(() -> {
            if (!shown && adView.isShown()) {
                shown = true;
                listener.onAdShown(this);
            }
        });
    }

    /** The user closed the ad with the network's own close control. */
    public void close() {
        listener.onAdClosed(this);
    }

    public interface AdListener {
        void onAdLoaded(NativeAd nativeAd);

        void onAdError(AdError adError);

        void onAdShown(NativeAd nativeAd);

        void onAdClosed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);

        void onAdEvent(NativeAd nativeAd, int eventId, Object extInfo);
    }

    public static class NativeAssets {
        private final String title;
        private final String description;
        private final Image cover;

        NativeAssets(String title, String description, Image cover) {
            this.title = title;
            this.description = description;
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Image getCover() {
            return cover;
        }
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
