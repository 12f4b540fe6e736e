package com.callario.taoxiaole;

import android.content.Context;
import android.content.Intent;

import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.Url;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.myselft.fans.v3.MyFansListFragment_v3;
import com.callario.taoxiaole.myselft.signin.SigninFragment;
import com.callario.taoxiaole.webview.AutoWebViewActivity1;

/**
 * The app's router for link maps {url, label, type}: pages open in the app's web screen, a full
 * http(s) url as it is and a path under Url.BASE_HTML_URL. A bottom tab's link gives its fragment.
 */
public class ActivityManager {
    private static ActivityManager instance;

    public interface OnGetFragmentCallbcak {
        void callbackFragment(BaseFragment fragment);
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void startActivity(Context context, LinkedTreeMap link) {
        String url = String.valueOf(link.get("url"));
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = Url.getInstance().BASE_HTML_URL + url;
        }
        Intent intent = new Intent(context, AutoWebViewActivity1.class);
        intent.putExtra("url", url);
        if (link.get("label") != null) {
            intent.putExtra("title", String.valueOf(link.get("label")));
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The fragment of a bottom tab's link (/signin, /fans), or null for a link that has none. */
    public void getFragmentFromLink(Context context, LinkedTreeMap link, OnGetFragmentCallbcak callback) {
        String url = String.valueOf(link.get("url"));
        BaseFragment fragment = null;
        if ("/signin".equals(url)) {
            fragment = new SigninFragment();
        } else if ("/fans".equals(url)) {
            fragment = new MyFansListFragment_v3();
        }
        callback.callbackFragment(fragment);
    }
}
