/*
 * Click handler for the banner's close text: it hides the inflated ad layout it was given and
 * dispatches a dismiss event for the processor's entry.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import android.view.View;
import android.view.ViewGroup;

import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;

final class CloseClickListener implements View.OnClickListener {

    private BannerTemplateProcessor processor;
    private ViewGroup container;

    CloseClickListener(BannerTemplateProcessor processor, ViewGroup container) {
        this.processor = processor;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        // Only the inflated group is hidden; the NativeAdView holding it stays in the layout.
        container.setVisibility(View.GONE);
        EventDispatcher.dispatch(Event.obtain("dismiss", processor.entry));
    }
}
