/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.client;

import com.ellaza.ads.base.common.Recyclable;

/** One loaded self-render ad handed to the app. */
public interface NativeADData extends Recyclable {
}
