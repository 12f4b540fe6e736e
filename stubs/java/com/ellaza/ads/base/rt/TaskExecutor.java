/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.rt;

import android.os.Handler;
import android.os.Looper;

/** Runs SDK tasks on the main thread, after the current one. */
public final class TaskExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
