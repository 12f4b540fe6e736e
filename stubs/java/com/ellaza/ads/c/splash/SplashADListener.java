/* Stand-in for the ad SDK's public API (com.ellaza.ads.c), which no registry serves. Ads are plain: nothing is fetched. */
package com.ellaza.ads.c.splash;

import com.ellaza.ads.c.ADError;

public interface SplashADListener {
    void onADError(ADError error);

    void onADClicked();

    void onADShow();

    void onADExposure();

    void onADDismissed();
}
