/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.error;

import com.ellaza.ads.base.log.Logger;

/** Reports internal failures with their SDK error code (here: to the log). */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(int code, Throwable throwable) {
        Logger.log("ErrorReporter", "code = " + code + " , " + throwable);
    }
}
