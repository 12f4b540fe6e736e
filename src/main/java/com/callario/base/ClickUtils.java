package com.callario.base;

import android.os.SystemClock;

/**
 * Guards against double taps: isFastClick answers true when the click may go on, that is when
 * the last accepted click was at least MIN_DELAY ago.
 */
public class ClickUtils {
    private static final long MIN_DELAY = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_DELAY && now >= lastClickTime) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
