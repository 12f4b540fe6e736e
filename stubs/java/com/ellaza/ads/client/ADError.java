/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.client;

/** An ad error as the handlers report it; source is the data source that gave it (0 = not said). */
public class ADError {

    private final int errorCode;
    private final String errorMessage;
    private final int source;

    public ADError(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, 0);
    }

    public ADError(int errorCode, String errorMessage, int source) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.source = source;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ADError{" + errorCode + ", " + errorMessage + ", source " + source + "}";
    }
}
