/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.rt.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands an event, on the calling thread, to the handlers of every event source. */
public final class EventDispatcher {

    static final List<EventSource> SOURCES = new CopyOnWriteArrayList<>();

    private EventDispatcher() {
    }

    public static void dispatch(Event event) {
        for (EventSource source : SOURCES) {
            source.dispatch(event);
        }
    }
}
