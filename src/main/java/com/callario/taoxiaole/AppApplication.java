/*
 * onCreate selects the server urls, loads the asset configuration and registers a foreground
 * tracker. Url.init runs first, before anything can call Url.getInstance. The public static fields
 * are filled once by loadConfig; if the asset is missing or malformed they stay null, and the
 * error is only printed.
 */
package com.callario.taoxiaole;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.Url;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

/**
 * The app's global state. The configuration (bottom tabs, home content, user settings, texts,
 * whether the start-up picture ad is on) is read from assets/app_config.json when the app starts. Each time the app comes to the front
 * it sets IS_ON_FRONT (and IS_BACK_TO_FRONT when it comes back from the background) and posts
 * Message 86, on which the main screen checks the clipboard.
 */
public class AppApplication extends Application {
    public static List FOOTERDATA;
    public static List HOMEN_CHILD_CONTENT;
    public static Map USER_CONFIG;
    public static String NODATA_TEXT;
    public static String OAUTHURL;
    public static String BXM_APPID;

    public static boolean IS_ON_FRONT;
    public static boolean IS_BACK_TO_FRONT;
    public static boolean IS_SHOW_SEARCH;
    public static boolean IS_SPLASH_SHOW;
    public static long startTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Wall-clock milliseconds at process start.
        startTime = System.currentTimeMillis();
        Url.init(this);
        loadConfig();
        registerActivityLifecycleCallbacks(new FrontTracker());
    }

    /**
     * Counts the activities that are started; the app is in front while the count is above zero.
     */
    private static class FrontTracker implements ActivityLifecycleCallbacks {
        private int started;
        private boolean wasInFront;

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the change from 0 to 1 counts. When moving between the app's own screens, the
            // next screen starts before the previous one stops, so nothing fires. wasInFront is
            // false on the very first start, so IS_BACK_TO_FRONT is false at launch and true on
            // every later return.
            if (started++ == 0) {
                IS_ON_FRONT = true;
                IS_BACK_TO_FRONT = wasInFront;
                wasInFront = true;
                Message message = Message.obtain();
                message.what = 86;
                EventBus.getDefault().post(message);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Decremented on every stop; once the count is back at zero, the next start is seen as
            // a return to the front.
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private void loadConfig() {
        try (Reader reader = new InputStreamReader(getAssets().open("app_config.json"), "UTF-8")) {
            // Gson parses into untyped maps and lists, so the casts below expect these keys to
            // hold lists, maps and strings, or to be absent. A value of another type throws here
            // and ends loading.
            LinkedTreeMap config = new Gson().fromJson(reader, LinkedTreeMap.class);
            FOOTERDATA = (List) config.get("FOOTERDATA");
            HOMEN_CHILD_CONTENT = (List) config.get("HOMEN_CHILD_CONTENT");
            USER_CONFIG = (Map) config.get("USER_CONFIG");
            NODATA_TEXT = (String) config.get("NODATA_TEXT");
            OAUTHURL = (String) config.get("OAUTHURL");
            BXM_APPID = (String) config.get("BXM_APPID");
            // The ad switch is saved as text. Gson reads JSON numbers as Double, so 1 is saved as
            // "1.0", and a missing key is saved as "null".
            SharedPreferencesUtils.put(this, "APP_AD_STATUS", String.valueOf(config.get("APP_AD_STATUS")));
        } catch (Exception e) {
            // After a failure, the fields not yet assigned stay null and start-up continues.
            e.printStackTrace();
        }
    }
}
