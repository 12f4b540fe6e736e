/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.helper;

import android.content.Context;

public final class ViewHelper {

    private ViewHelper() {
    }

    /** Converts dp to whole pixels for the context's screen density. */
    public static int toPx(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
