package com.callario.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppUtils {

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }
}
