/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.client;

public enum AdType {
    SPLASH, INFORMATION_FLOW, INTERSTITIAL, BANNER, REWARD_VIDEO, REWARD_VIDEO_DOWNLOAD, FULL_SCREEN_VIDEO
}
