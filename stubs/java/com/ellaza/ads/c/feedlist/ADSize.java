/* Stand-in for the ad SDK's public API (com.ellaza.ads.c), which no registry serves. Ads are plain: nothing is fetched. */
package com.ellaza.ads.c.feedlist;

/** The size asked for an ad, in pixels. */
public class ADSize {
    private final int adWidth;
    private final int adHeight;

    public ADSize(int adWidth, int adHeight) {
        this.adWidth = adWidth;
        this.adHeight = adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }
}
