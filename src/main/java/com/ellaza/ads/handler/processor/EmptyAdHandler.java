/*
 * Null-object nullable handler: it reports itself invalid and not recycled, and its release does
 * nothing and returns false.
 */
package com.ellaza.ads.handler.processor;

final class EmptyAdHandler implements NullableAdHandler {

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final boolean isRecycled() {
        return false;
    }

    @Override
    public final boolean release() {
        return false;
    }

}
