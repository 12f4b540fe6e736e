/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "ellaza.ads";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
