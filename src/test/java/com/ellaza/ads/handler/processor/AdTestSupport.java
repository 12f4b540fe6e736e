/*
 * Shared fixtures for the ad handler tests: entity builds an AdEntity whose ADLoader and
 * ResponseData carry the fields a test varies, and Recorder acts as the app's listener for one
 * request, keeping every event it is handed.
 */
package com.ellaza.ads.handler.processor;

import android.app.Activity;
import android.view.ViewGroup;

import com.callario.taoxiaole.AppTestSupport;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.c.feedlist.ADSize;
import com.ellaza.ads.client.ADLoader;
import com.ellaza.ads.client.AdListeneable;
import com.ellaza.ads.client.AdRequest;
import com.ellaza.ads.client.AdType;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.ResponseData;
import com.ellaza.ads.service.ad.entity.Sdk3rdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Builds ad entities and records the events an app's listener hears. */
public abstract class AdTestSupport extends AppTestSupport {

    /**
     * The slot id goes into the request code, with the prefix code-, and into the third-party
     * config next to the fixed app id app-1. activity, container and size may be null when no load
     * runs.
     */
    protected static AdEntity entity(Activity activity, ViewGroup container, AdType type, ADSize size,
                                     int dataSource, int sourceType, boolean useApi, int fillType, String slotId) {
        ADLoader loader = new ADLoader(new AdRequest(activity, container, "code-" + slotId), type, size);
        return new AdEntity(loader, new ResponseData(dataSource, sourceType, useApi, fillType, new Sdk3rdConfig("app-1", slotId)));
    }

    /** The app's listener for one request. */
    public static class Recorder extends AdEventHandler implements AdListeneable {
        /**
         * Events are kept in arrival order, and only those that AdEventHandler passes on to
         * handleEvent end up here.
         */
        public final List<Event> events = new ArrayList<>();

        public Recorder(ADLoader adLoader) {
            super(adLoader);
        }

        @Override
        public boolean handleEvent(String action, AdEntity adEntity, Object arg, Event originEvent) {
            // The whole origin event is stored, not just the action and arg, so tests can read
            // further arguments such as getArg2.
            events.add(originEvent);
            return true;
        }

        /**
         * Returns the action names in order, so whole event sequences can be compared.
         */
        public List<String> actions() {
            return events.stream().map(Event::getAction).collect(Collectors.toList());
        }
    }
}
