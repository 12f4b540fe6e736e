/*
 * Holds a rendered self-render ad view together with its ad info, policy strategy, close view and
 * activity for the policy layer. The slot name, debug strings and entry come from the ad info, and
 * once recycled these return "recycled" or null instead. release drops the view, ad info, close
 * view and policy, and keeps the activity reference.
 */
package com.ellaza.ads.handler.processor.uc.selfrender;

import android.app.Activity;
import android.view.View;

import com.ellaza.ads.base.lifecycle.Releasable;
import com.ellaza.ads.policy.PolicyHolder;
import com.ellaza.ads.policy.Strategy;
import com.ellaza.ads.service.ad.entity.AdEntity;

/**
 * 自渲染广告视图
 */
public final class SelfRenderAdView extends Releasable implements PolicyHolder {

    private View view;
    private SelfRenderAdInfo adInfo;
    private Strategy policyLayer;
    private View closeView;
    private Activity activity;

    public SelfRenderAdView(View view, SelfRenderAdInfo adInfo, Strategy policyLayer, View closeView, Activity activity) {
        this.view = view;
        this.adInfo = adInfo;
        this.policyLayer = policyLayer;
        this.closeView = closeView;
        this.activity = activity;
    }

    @Override
    public final String getSlotName() {
        // adInfo is nulled in release, so reading it is guarded by the recycled check.
        if (isRecycled()) {
            return "recycled";
        }

        return adInfo.slotName;
    }

    @Override
    public final String getDebugId() {
        if (isRecycled()) {
            return "recycled";
        }

        AdEntity entry = getAdEntry();
        // Joins request id, title, this object's toString, code id and the recycled flag with
        // underscores; the flag is always false here, since recycled views returned above.
        return entry.getAdRequest().getRequestId()
                + "_" + adInfo.getTitle()
                + "_" + toString()
                + "_" + entry.getAdRequest().getCodeId()
                + "_" + isRecycled();
    }

    @Override
    public final String getDebugStatus() {
        if (isRecycled()) {
            return "recycled";
        }

        return adInfo.getTitle() + "_" + toString() + "_isRecycled = " + isRecycled;
    }

    @Override
    public final AdEntity getAdEntry() {
        // Returns null once recycled, so callers must handle a missing entry.
        if (isRecycled()) {
            return null;
        }

        return adInfo.entry;
    }

    @Override
    public final void render() {

    }

    @Override
    public final Strategy getPolicy() {
        return policyLayer;
    }

    @Override
    public final View getCloseView() {
        return closeView;
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final boolean release() {
        super.release();

        view = null;
        adInfo = null;
        closeView = null;
        policyLayer = null;

        return true;
    }
}
