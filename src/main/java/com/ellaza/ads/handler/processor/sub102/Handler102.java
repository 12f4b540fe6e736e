package com.ellaza.ads.handler.processor.sub102;

import com.ellaza.ads.handler.processor.AdHandlerFactoryAdapter;

/**
 * Factory registered for data source 102. This package holds no processor for that network, so
 * every ad type gets null from the adapter and the default factory answers UNSUPPORTED.
 */
public final class Handler102 extends AdHandlerFactoryAdapter {

}
