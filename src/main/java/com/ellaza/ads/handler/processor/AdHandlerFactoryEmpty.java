/*
 * Factory returned for unregistered data sources; its hooks keep the base defaults.
 */
package com.ellaza.ads.handler.processor;

final class AdHandlerFactoryEmpty extends AdHandlerFactory {

    @Override
    public final String toString() {
        return "AdHandlerFactory_Empty";
    }

}
