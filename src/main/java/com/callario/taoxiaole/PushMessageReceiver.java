package com.callario.taoxiaole;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the JPush SDK's custom messages and hands each one, with its extras, on to the open
 * main screen as MainTabAcitivity.MESSAGE_RECEIVED_ACTION (KEY_MESSAGE, KEY_EXTRAS).
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Intent message = new Intent(MainTabAcitivity.MESSAGE_RECEIVED_ACTION);
            message.putExtra(MainTabAcitivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            message.putExtra(MainTabAcitivity.KEY_EXTRAS, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            LocalBroadcastManager.getInstance(context).sendBroadcast(message);
        }
    }
}
