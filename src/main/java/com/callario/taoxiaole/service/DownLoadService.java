/*
 * For each start that carries a "url" extra, queues one system download whose notification stays
 * visible after it completes, then stops that start.
 */
package com.callario.taoxiaole.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

/** Downloads the file of the "url" extra through the system's download manager, then stops. */
public class DownLoadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url != null) {
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        }
        // stopSelf(startId) stops the service only if no newer start has arrived since, and
        // START_NOT_STICKY keeps the system from restarting it with a null intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
