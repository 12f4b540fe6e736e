/*
 * Converts dp to pixels and reports the screen width, height, status-bar height and whether the
 * screen has a top cut-out. It reads the application context's display metrics on each call, so
 * the values follow the current configuration. One cached instance is kept and rebuilt only when a
 * caller passes a context with a different application context; hasNotchScreen is static and needs
 * an Activity whose window is already attached.
 */
package com.callario.base;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.app.Activity;

/** Screen sizes and conversions. */
public class ScreenTools {
    private static ScreenTools instance;
    private final Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        // The comparison is by identity, so every caller from the same application reuses the
        // cached instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ScreenTools(context);
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int dip2px(int dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px instead of 27.
        return (int) (dip * metrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension; the height then falls
        // back to 24 dp.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dip2px(24);
    }

    /** Whether the screen has a cut-out (notch) at the top; only known from Android 9 on. */
    public static boolean hasNotchScreen(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            // The root insets are null until the decor view is attached to a window, so before
            // that this answers false.
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }
}
