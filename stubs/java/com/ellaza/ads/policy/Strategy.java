/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.policy;

/** A display policy applied to an ad view. */
public interface Strategy {
}
