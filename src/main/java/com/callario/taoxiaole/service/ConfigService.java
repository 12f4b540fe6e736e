package com.callario.taoxiaole.service;

import android.content.Context;

import com.callario.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The app's configuration from the server: the start-up picture ad. */
public class ConfigService extends BaseService {
    private static ConfigService instance;

    public static synchronized ConfigService getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigService();
        }
        return instance;
    }

    public void getAdInfo(OnLoadListener<HashMap> listener) {
        post("/config/ad", params(), listener);
    }

    /** The newest version of the app: version_code, version_name, url of the apk and content (the notes). */
    public void getAppVersion(OnLoadListener<HashMap> listener) {
        post("/app/version", params(), listener);
    }
}
