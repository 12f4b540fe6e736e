package com.callario.taoxiaole;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.Url;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

/**
 * The app's global state. The configuration (bottom tabs, home content, user settings, texts)
 * is read from assets/app_config.json when the app starts.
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
        startTime = System.currentTimeMillis();
        Url.init(this);
        loadConfig();
    }

    private void loadConfig() {
        try (Reader reader = new InputStreamReader(getAssets().open("app_config.json"), "UTF-8")) {
            LinkedTreeMap config = new Gson().fromJson(reader, LinkedTreeMap.class);
            FOOTERDATA = (List) config.get("FOOTERDATA");
            HOMEN_CHILD_CONTENT = (List) config.get("HOMEN_CHILD_CONTENT");
            USER_CONFIG = (Map) config.get("USER_CONFIG");
            NODATA_TEXT = (String) config.get("NODATA_TEXT");
            OAUTHURL = (String) config.get("OAUTHURL");
            BXM_APPID = (String) config.get("BXM_APPID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
