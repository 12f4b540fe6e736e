package com.ellaza.ads.handler.processor.sub101;

import com.ellaza.ads.handler.processor.AdHandlerFactoryAdapter;

/**
 * Factory registered for data source 101. This package holds no processor for that network, so
 * every ad type gets null from the adapter and the default factory answers UNSUPPORTED.
 */
public final class ExpressProcessorFactory extends AdHandlerFactoryAdapter {

}
