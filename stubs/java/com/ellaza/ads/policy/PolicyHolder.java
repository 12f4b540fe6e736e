/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.policy;

import android.app.Activity;
import android.view.View;

import com.ellaza.ads.service.ad.entity.AdEntity;

/** An ad view that a display policy works on. */
public interface PolicyHolder {

    String getSlotName();

    String getDebugId();

    String getDebugStatus();

    AdEntity getAdEntry();

    void render();

    Strategy getPolicy();

    View getCloseView();

    Activity getActivity();

    View getView();
}
