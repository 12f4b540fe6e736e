/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.init;

import android.app.Application;

/** Sets up the third-party (express) ad networks once per process. The UC stand-in needs no setup. */
public final class ExpressAdInitializer {

    private static Application application;

    private ExpressAdInitializer() {
    }

    public static synchronized void init(Application app) {
        if (application == null) {
            application = app;
        }
    }
}
