package com.callario.taoxiaole.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** The app's local broadcasts (push messages for the open screens), handed on to the support library's. */
public class LocalBroadcastManager {
    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
