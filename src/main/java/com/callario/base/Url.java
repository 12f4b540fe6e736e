package com.callario.base;

import android.content.Context;

/**
 * The server addresses. The first values come from the server setting that SettingIpActivity
 * saves (ip_state 1 production, 2 test, 3 the custom ip_zdy_url; ip_h5_url for the pages).
 */
public class Url {
    public static final String PROD_URL = "http://native.prod.example";
    public static final String TEST_URL = "http://unative.test.example";
    public static final String TEST_HTML_URL = "http://unative.test.example/dist/#";

    private static Context context;
    private static Url instance;

    public String BASEURL;
    public String BASE_HTML_URL;
    public String ZHUAN_LIAN_HTML;
    public String WEIPEIHUI_DETAIL_URL;

    /** Called when the app starts; the values are read from the setting on first use. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        instance = null;
    }

    public static Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    private Url() {
        int state = context == null ? 2 : (int) SharedPreferencesUtils.get(context, "ip_state", 2);
        if (state == 1) {
            BASEURL = PROD_URL;
        } else if (state == 3) {
            BASEURL = String.valueOf(SharedPreferencesUtils.get(context, "ip_zdy_url", TEST_URL));
        } else {
            BASEURL = TEST_URL;
        }
        BASE_HTML_URL = context == null ? TEST_HTML_URL
                : String.valueOf(SharedPreferencesUtils.get(context, "ip_h5_url", TEST_HTML_URL));
        setAttributeValue();
    }

    /** Derives the page urls from BASE_HTML_URL; called again whenever the base urls change. */
    public void setAttributeValue() {
        ZHUAN_LIAN_HTML = BASE_HTML_URL + "/zhuanlian";
        WEIPEIHUI_DETAIL_URL = BASE_HTML_URL + "/weipinhui/detail";
    }
}
