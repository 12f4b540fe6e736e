/* Stand-in for the UC ad SDK (com.noah.api), a whole ad network that no registry serves: slots answer from a fill set in-process, nothing is fetched. */
package com.noah.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The network's frame around a native ad: it holds the app's own ad layout. */
public class NativeAdView extends FrameLayout {

    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setCustomView(ViewGroup customView) {
        removeAllViews();
        addView(customView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
