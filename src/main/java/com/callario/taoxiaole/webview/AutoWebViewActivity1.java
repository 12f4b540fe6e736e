/*
 * Shows one web page with JavaScript on and keeps the screen's title and back key in step with it:
 * a given title extra stays, while an empty one gives way to the page's own title once loading
 * ends.
 */
package com.callario.taoxiaole.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;

/** The app's web screen: loads the "url" extra, with the "title" extra or the page's title. */
public class AutoWebViewActivity1 extends BaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autowebviewactivity_layout);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked on every finished load, so following links keeps retitling the screen
                // only while no title extra was passed.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title")) && view.getTitle() != null) {
                    setTitleName(view.getTitle());
                }
            }
        });
        setTitleName(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the screen closes only when no earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
