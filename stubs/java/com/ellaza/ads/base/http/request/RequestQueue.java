/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.http.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's request queue: one background thread performs the requests in order. */
public final class RequestQueue {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ad-request-queue");
        thread.setDaemon(true);
        return thread;
    });

    private RequestQueue() {
    }

    public static void add(final ImageRequest request) {
        WORKER.execute(request::perform);
    }
}
