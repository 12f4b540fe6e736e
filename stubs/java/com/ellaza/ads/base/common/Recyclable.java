/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.common;

/** Something that holds resources until it is released. */
public interface Recyclable {

    boolean isRecycled();

    boolean release();
}
