/*
 * Provider that hands back the shared empty nullable handler, which is never valid.
 */
package com.ellaza.ads.handler.processor;

final class AdHandlerProvider implements NullableAdHandler.Provider {

    @Override
    public final NullableAdHandler get() {
        return NullableAdHandler.EMPTY;
    }

}
