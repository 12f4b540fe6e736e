/*
 * Checks the server for a newer app version and offers the update. updateApp asks ConfigService
 * for the version info, then on the main thread compares version_code with the installed
 * versionCode. It then either calls showDialog or, when asked, shows a toast. The dialog lists the
 * notes and its button enqueues the served url with the system DownloadManager. A receiver on the
 * application context then posts an EventBus Message with what 79 once that download completes.
 * updateBtn is shared by showDialog and setText, so text set before any dialog is shown is
 * dropped.
 */
package com.callario.taoxiaole.base.appupdate;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callario.base.AppUtils;
import com.callario.base.liftful.Lifeful;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.UpdateAppInfoAdapter;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.ConfigService;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The version check: asks the server for the newest version and, when it is newer than this
 * one, shows the update dialog with its notes; 立即更新 downloads the served apk, and Message 79
 * is posted when that download ends.
 */
public class UpdateAppUtil {
    /**
     * The single cached instance, replaced whenever a different context asks for one.
     */
    private static UpdateAppUtil instance;
    private final Context context;
    /**
     * Button of the most recently shown dialog; null until showDialog has run on this instance.
     */
    private TextView updateBtn;

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    /** One per screen: the same screen gets the same one back (and its dialog's button). */
    public static synchronized UpdateAppUtil getInstance(Context context) {
        // Compared by identity, so another screen always gets a fresh object bound to its own
        // context, and setText on it cannot reach the old screen's dialog.
        if (instance == null || instance.context != context) {
            instance = new UpdateAppUtil(context);
        }
        return instance;
    }

    /**
     * showCurrent: also say so when this version is the newest (or the check fails);
     * loadingDialog, when given, is closed once the server has answered.
     */
    public void updateApp(final boolean showCurrent, final Dialog loadingDialog) {
        // Replies may come off the main thread, so each one is posted here because dialogs and
        // toasts must be handled on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        OnLoadListener<HashMap> listener = new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap reply) {
                handler.post(() -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Anything other than a map under "data" counts as no data.
                    HashMap data = reply.get("data") instanceof HashMap ? (HashMap) reply.get("data") : null;
                    // Success needs a code whose text form is exactly "0" and a data map;
                    // otherwise the server's msg is shown, and only when showCurrent is set.
                    if (!"0".equals(String.valueOf(reply.get("code"))) || data == null) {
                        if (showCurrent) {
                            ToastUtils.showCenter(context, String.valueOf(reply.get("msg")));
                        }
                    } else if (data.get("version_code") instanceof Number
                            && ((Number) data.get("version_code")).longValue() > getPackageInfo().versionCode) {
                        // Reached only when version_code is a number above the installed
                        // versionCode, e.g. 12 against 11; a missing or non-numeric version_code
                        // falls through to the up-to-date toast.
                        showDialog(data);
                    } else if (showCurrent) {
                        ToastUtils.showCenter(context, "当前已是最新版本");
                    }
                });
            }

            @Override
            public void fail(final HashMap error) {
                handler.post(() -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (showCurrent) {
                        ToastUtils.showCenter(context, String.valueOf(error.get("msg")));
                    }
                });
            }
        };
        if (context instanceof Lifeful) {
            listener = new OnLoadLifefulListener<>(listener, (Lifeful) context);
        }
        ConfigService.getInstance(context).getAppVersion(listener);
    }

    /** Sets the text of the update dialog's button, when the dialog has been shown. */
    public void setText(String text) {
        if (updateBtn != null) {
            updateBtn.setText(text);
        }
    }

    /** This app's version name, as the settings show it. */
    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // If the lookup fails, an empty PackageInfo has versionCode 0 and versionName null, so
            // any positive server version counts as newer.
            return new PackageInfo();
        }
    }

    private void showDialog(HashMap data) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update_app);
        ((TextView) dialog.findViewById(R.id.update_title)).setText("发现新版本 V" + data.get("version_name"));
        RecyclerView notes = dialog.findViewById(R.id.update_content);
        notes.setLayoutManager(new LinearLayoutManager(context));
        // The notes are handed over only when content is an ArrayList; otherwise the adapter
        // receives null.
        notes.setAdapter(new UpdateAppInfoAdapter(context, data.get("content") instanceof ArrayList ? (ArrayList<String>) data.get("content") : null));
        final String url = String.valueOf(data.get("url"));
        updateBtn = dialog.findViewById(R.id.update_btn);
        updateBtn.setOnClickListener(v -> {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(AppUtils.getAppName(context));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The id returned by enqueue identifies this download; the receiver below matches
            // completion broadcasts against it.
            final long download = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            final Context app = context.getApplicationContext();
            // Registered on the application context, so it keeps listening after the dialog or its
            // screen has gone away while the download runs.
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // Completions of other downloads arrive here too and are ignored; the receiver
                    // stays registered until its own download finishes.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == download) {
                        // Unregisters itself before posting, so each tap's download produces the
                        // message at most once.
                        app.unregisterReceiver(this);
                        Message message = new Message();
                        message.what = 79;
                        EventBus.getDefault().post(message);
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // Goes through setText, so it changes the button of the most recently shown dialog.
            setText("正在下载");
        });
        // Closing only dismisses the dialog; a download already enqueued keeps running.
        dialog.findViewById(R.id.update_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
