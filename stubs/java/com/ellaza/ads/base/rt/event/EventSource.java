/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.rt.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A channel of ad events with its handlers. Every source hears what EventDispatcher dispatches. */
public final class EventSource {

    private final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public EventSource() {
        EventDispatcher.SOURCES.add(this);
    }

    public void addHandler(EventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    void dispatch(Event event) {
        for (EventHandler handler : handlers) {
            if (!handler.handle(event)) {
                handlers.remove(handler);
            }
        }
    }
}
