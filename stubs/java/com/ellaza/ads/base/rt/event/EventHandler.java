/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.rt.event;

public interface EventHandler {

    /** Takes one event; false means this handler is done and leaves its source. */
    boolean handle(Event event);
}
