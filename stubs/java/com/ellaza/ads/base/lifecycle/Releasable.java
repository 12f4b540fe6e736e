/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.lifecycle;

import com.ellaza.ads.base.common.Recyclable;

/** Base of releasable objects: release() marks them recycled. */
public class Releasable implements Recyclable {

    protected volatile boolean isRecycled;

    @Override
    public boolean isRecycled() {
        return isRecycled;
    }

    @Override
    public boolean release() {
        isRecycled = true;
        return true;
    }
}
