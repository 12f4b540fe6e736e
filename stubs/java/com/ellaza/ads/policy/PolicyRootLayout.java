/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.policy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;
import com.ellaza.ads.service.ad.entity.AdEntity;

/** The container the app gives for banner ads. */
public class PolicyRootLayout extends FrameLayout {

    public PolicyRootLayout(Context context) {
        super(context);
    }

    /**
     * Puts a close area over the ad at the given pixel bounds; touching it hides the ad and
     * reports dismiss for the entry.
     */
    public void addCloseView(final ViewGroup container, final AdEntity entry, int left, int top, int right, int bottom) {
        View close = new View(getContext());
        close.setContentDescription("close");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(right - left, bottom - top);
        params.leftMargin = left;
        params.topMargin = top;
        close.setOnClickListener(v -> {
            container.setVisibility(View.GONE);
            EventDispatcher.dispatch(Event.obtain("dismiss", entry));
        });
        container.addView(close, params);
    }
}
