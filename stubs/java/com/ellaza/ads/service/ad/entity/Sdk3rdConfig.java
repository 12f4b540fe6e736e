/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.service.ad.entity;

/** A third-party network's ids for an ad: the app id and the ad slot id. */
public class Sdk3rdConfig {

    private final String appId;
    private final String slotId;

    public Sdk3rdConfig(String appId, String slotId) {
        this.appId = appId;
        this.slotId = slotId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSlotId() {
        return slotId;
    }
}
