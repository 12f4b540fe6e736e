/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.client;

import com.ellaza.ads.c.feedlist.ADSize;

import java.util.HashMap;
import java.util.Map;

/** The SDK's internal loader for one request: its ad type, size and integer parameters. */
public class ADLoader {

    private final AdRequest adRequest;
    private final AdType adType;
    private final ADSize adSize;
    private final Map<String, Integer> parameters = new HashMap<>();

    public ADLoader(AdRequest adRequest, AdType adType, ADSize adSize) {
        this.adRequest = adRequest;
        this.adType = adType;
        this.adSize = adSize;
    }

    public ADLoader setParameter(String key, int value) {
        parameters.put(key, value);
        return this;
    }

    /** True when the parameter is set and has every bit of bitValue. */
    public boolean hasParameterBitValue(String key, int bitValue) {
        Integer value = parameters.get(key);
        return value != null && (value & bitValue) == bitValue;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public String getRequestId() {
        return adRequest.getRequestId();
    }

    public AdType getAdType() {
        return adType;
    }

    public ADSize getAdSize() {
        return adSize;
    }
}
