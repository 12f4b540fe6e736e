package com.ellaza.ads.handler.processor;

import com.ellaza.ads.base.lifecycle.Releasable;

/**
 * Base of the ad handlers: release() marks the handler recycled. Subclasses implement handle.
 */
public abstract class AdHandlerBase extends Releasable implements AdHandler {

}
