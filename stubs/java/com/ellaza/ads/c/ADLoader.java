/* Stand-in for the ad SDK's public API (com.ellaza.ads.c), which no registry serves. Ads are plain: nothing is fetched. */
package com.ellaza.ads.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellaza.ads.c.banner.BannerADListener;
import com.ellaza.ads.c.video.RewardVideoADListener;

/**
 * A reward video "plays through": its listener hears loaded, show, exposure, video completed,
 * reward and dismissed, in that order, on the main looper. A banner shows a plain text view in
 * its container.
 */
public class ADLoader {
    private final Activity activity;
    private final String codeId;
    private final ViewGroup container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    private ADLoader(Builder builder) {
        activity = builder.activity;
        codeId = builder.codeId;
        container = builder.container;
    }

    public void loadAndShowRewardVideoAd(final RewardVideoADListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || activity.isFinishing()) {
                    listener.onADError(new ADError(1, "loader released"));
                    return;
                }
                listener.onAdLoaded();
                listener.onAdShow();
                listener.onAdExposure();
                listener.onAdVideoCompleted();
                listener.onAdReward();
                listener.onAdDismissed();
            }
        });
    }

    public void loadBannerAd(final BannerADListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || container == null) {
                    listener.onADError(new ADError(2, "no container"));
                    return;
                }
                TextView banner = new TextView(activity);
                banner.setText("广告 " + codeId);
                banner.setGravity(Gravity.CENTER);
                container.removeAllViews();
                container.addView(banner);
                listener.onAdShow();
                listener.onAdExposure();
            }
        });
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private final Activity activity;
        private String codeId;
        private ViewGroup container;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setVolumnOn(boolean volumeOn) {
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public ADLoader build() {
            return new ADLoader(this);
        }
    }
}
