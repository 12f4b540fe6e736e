/*
 * Checks that both web screens load their url extra into the view with id webview, and that
 * AutoWebViewActivity1 shows its title extra in the title bar. The test reads the shadow's last
 * loaded url, so no page is fetched.
 */
package com.callario.taoxiaole.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.callario.taoxiaole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void webScreensLoadTheirUrl() {
        Intent page = new Intent().putExtra("url", "http://127.0.0.1:8/notice").putExtra("title", "消息中心");
        AutoWebViewActivity1 web = Robolectric.buildActivity(AutoWebViewActivity1.class, page).setup().get();
        assertEquals("http://127.0.0.1:8/notice", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("消息中心", ((TextView) web.findViewById(R.id.titleBar_title)).getText().toString());

        // The API screen is given only a url, without a title extra.
        Intent api = new Intent().putExtra("url", "http://127.0.0.1:8/zhuanlian");
        AutoTitleWebViewActivity_forApi forApi = Robolectric.buildActivity(AutoTitleWebViewActivity_forApi.class, api).setup().get();
        WebView webView = forApi.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:8/zhuanlian", shadowOf(webView).getLastLoadedUrl());
    }
}
