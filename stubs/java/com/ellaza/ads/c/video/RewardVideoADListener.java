/* Stand-in for the ad SDK's public API (com.ellaza.ads.c), which no registry serves. Ads are plain: nothing is fetched. */
package com.ellaza.ads.c.video;

import com.ellaza.ads.c.ADError;

public interface RewardVideoADListener {
    void onADError(ADError error);

    void onAdLoaded();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdVideoCompleted();

    void onAdReward();

    void onAdDismissed();
}
