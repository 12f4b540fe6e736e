package com.callario.taoxiaole.base.utils.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Starts the games component for this app. Its SDK is not part of this build: with an app id set,
 * the start is only logged.
 */
public class GamesBxmUtils {

    public static void init(Context context, String appName, String appId) {
        if (!TextUtils.isEmpty(appId)) {
            Log.i("GamesBxmUtils", "games component for " + appName + " (" + appId + ") is not available in this build");
        }
    }
}
