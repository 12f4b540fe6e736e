/* Stand-in for the ad SDK's public API (com.ellaza.ads.c), which no registry serves. Ads are plain: nothing is fetched. */
package com.ellaza.ads.c.banner;

import com.ellaza.ads.c.ADError;

public interface BannerADListener {
    void onADError(ADError error);

    void onAdClicked();

    void onAdShow();

    void onAdExposure();

    void onAdDismissed();
}
