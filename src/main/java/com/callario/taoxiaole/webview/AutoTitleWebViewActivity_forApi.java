package com.callario.taoxiaole.webview;

/** A page of the server's API site (e.g. 转链) in the web screen, titled by the page itself. */
public class AutoTitleWebViewActivity_forApi extends AutoWebViewActivity1 {
}
