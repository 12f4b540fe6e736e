/* Stand-in for the ad SDK's public API (com.ellaza.ads.c), which no registry serves. Ads are plain: nothing is fetched. */
package com.ellaza.ads.c.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ellaza.ads.c.ADError;

/** A splash ad shows a plain solid placeholder that fills its container for a moment and is dismissed. */
public class SplashAdLoader {
    private static final long SHOW_MILLIS = 1000;
    private final Activity activity;
    private final ViewGroup container;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    public SplashAdLoader(Activity activity, String codeId, ViewGroup container, SplashADListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || container == null) {
                    listener.onADError(new ADError(3, "no container"));
                    return;
                }
                final View splash = new View(activity);
                splash.setBackgroundColor(Color.LTGRAY);
                container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADShow();
                listener.onADExposure();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(splash);
                        listener.onADDismissed();
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }
}
