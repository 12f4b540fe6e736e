package com.callario.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.net.HttpURLConnection;
import java.net.URL;

public class AppUtils {

    public interface CheckIsUpdatedHtmlLister {
        void updated(boolean isUdpated);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    /**
     * Asks the web pages' server (Url.BASE_HTML_URL) for their version (ETag or Last-Modified) on a
     * background thread; the pages count as updated when it differs from the one seen last time.
     * Without an answer they count as not updated.
     */
    public static void checkIsUpdateHtml(final Context context, final CheckIsUpdatedHtmlLister lister) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean updated = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(Url.getInstance().BASE_HTML_URL).openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.setConnectTimeout(5000);
                    String version = connection.getHeaderField("ETag");
                    if (version == null) {
                        version = connection.getHeaderField("Last-Modified");
                    }
                    connection.disconnect();
                    String seen = String.valueOf(SharedPreferencesUtils.get(context, "html_version", ""));
                    if (version != null && !version.equals(seen)) {
                        updated = !seen.isEmpty();
                        SharedPreferencesUtils.put(context, "html_version", version);
                    }
                } catch (Exception e) {
                    updated = false;
                }
                lister.updated(updated);
            }
        }).start();
    }

    /** Brings the app's task to the front, as its launcher icon would. */
    public static void setTopApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }
}
