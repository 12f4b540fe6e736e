package com.callario.taoxiaole.base.baichuan;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.callario.taoxiaole.ActivityManager;

/** Taobao authorisation: the user signs in on the authorisation page in the app's web screen. */
public class BaiChuanUtils {
    private final Context context;

    private BaiChuanUtils(Context context) {
        this.context = context;
    }

    public static BaiChuanUtils getInstance(Context context) {
        return new BaiChuanUtils(context);
    }

    public void auth(String oauthUrl) {
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", oauthUrl);
        link.put("label", "淘宝授权");
        ActivityManager.getInstance().startActivity(context, link);
    }
}
