/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.client;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.UUID;

/** What the app asks for: the activity, the container the ad goes into, the code id; each request has its own id. */
public class AdRequest {

    private final Activity activity;
    private final ViewGroup adContainer;
    private final String codeId;
    private final String requestId = UUID.randomUUID().toString();

    public AdRequest(Activity activity, ViewGroup adContainer, String codeId) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.codeId = codeId;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getRequestId() {
        return requestId;
    }
}
