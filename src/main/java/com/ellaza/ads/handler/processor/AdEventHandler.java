/*
 * Passes runtime events to a subclass through handleEvent, but only events for the same ad loader.
 * handle compares the request id of the loader inside the event's AdEntity with the bound loader's
 * request id. After release clears the loader, every event is rejected.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.base.lifecycle.Releasable;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventHandler;
import com.ellaza.ads.client.ADLoader;
import com.ellaza.ads.service.ad.entity.AdEntity;

public abstract class AdEventHandler extends Releasable implements EventHandler {

    protected ADLoader adLoader;

    public AdEventHandler(ADLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final boolean handle(Event event) {
        // Once release has nulled the loader, events are refused with false.
        if (adLoader == null) {
            return false;
        }
        String action = event.getAction();
        AdEntity requestAdEntity = (AdEntity) event.getArg1();
        Object arg2 = event.getArg2();
        // An event for another request returns true without calling handleEvent, so it is skipped
        // rather than reported as a failure.
        if (requestAdEntity.getAdLoader().getRequestId().equals(adLoader.getRequestId())) {
            return handleEvent(action, requestAdEntity, arg2, event);
        }
        return true;
    }

    public abstract boolean handleEvent(String action, AdEntity adEntity, Object arg, Event originEvent);

    @Override
    public boolean release() {
        super.release();
        adLoader = null;
        return true;
    }

}
