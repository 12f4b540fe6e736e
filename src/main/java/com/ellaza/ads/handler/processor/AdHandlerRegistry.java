/*
 * Maps integer data-source values to the factories that build handlers for them; the map is filled
 * once and read by DefaultAdHandlerFactory.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.handler.processor.sub100.Handler100;
import com.ellaza.ads.handler.processor.sub101.ExpressProcessorFactory;
import com.ellaza.ads.handler.processor.sub102.Handler102;
import com.ellaza.ads.handler.processor.sub75.UcAdProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class AdHandlerRegistry {

    private static Map<Integer, AdHandlerFactory> handlerFactories = new ConcurrentHashMap<>();

    private static AtomicBoolean registered = new AtomicBoolean();

    public static void register() {
        // compareAndSet lets only the first caller populate the map, so repeated or concurrent
        // calls create no extra factories.
        if (registered.compareAndSet(false, true)) {

            handlerFactories.put(100, new Handler100());

            handlerFactories.put(75, new UcAdProcessor());

            handlerFactories.put(101, new ExpressProcessorFactory());

            handlerFactories.put(102, new Handler102());
        }
    }

    public static AdHandlerFactory getFactory(int ds) {
        // An unknown value returns the empty factory instead of null, so callers can invoke its
        // hooks without a null check.
        AdHandlerFactory factory = handlerFactories.get(ds);
        return factory == null ? AdHandlerFactory.EMPTY : factory;
    }

}
