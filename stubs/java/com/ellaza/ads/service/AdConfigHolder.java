/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.service;

import com.ellaza.ads.base.rt.event.EventSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Holds the SDK's running configuration: here the event source of each kind of ad. */
public final class AdConfigHolder {

    public static final int BANNER_SOURCE = 1;
    public static final int SELF_RENDER_SOURCE = 2;
    public static final int INTERSTITIAL_SOURCE = 3;

    public static final AdConfigHolder INSTANCE = new AdConfigHolder();

    private final Config config = new Config();

    private AdConfigHolder() {
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {

        private final Map<Integer, EventSource> eventSources = new ConcurrentHashMap<>();

        public EventSource getEventSource(int kind) {
            return eventSources.computeIfAbsent(kind, k -> new EventSource());
        }
    }
}
