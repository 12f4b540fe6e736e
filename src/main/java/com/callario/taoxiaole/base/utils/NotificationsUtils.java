package com.callario.taoxiaole.base.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationsUtils {

    /** Whether the system lets this app show notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
