/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.client;

import com.ellaza.ads.base.rt.event.EventHandler;

/** The caller's listener for one ad request: it hears the ad's events from the handler's event source. */
public interface AdListeneable extends EventHandler {
}
