/*
 * Handler reference that may stand for no handler, checked with isValid; PROVIDER and EMPTY give a
 * shared instance that is never valid.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.base.common.Recyclable;

public interface NullableAdHandler extends Recyclable {

    NullableAdHandler.Provider PROVIDER = new AdHandlerProvider();

    NullableAdHandler EMPTY = new EmptyAdHandler();

    boolean isValid();

    interface Provider {
        NullableAdHandler get();
    }

}
