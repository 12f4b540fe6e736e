/* Stand-in for the ad SDK's public API (com.ellaza.ads.c), which no registry serves. Ads are plain: nothing is fetched. */
package com.ellaza.ads.c;

public class ADError {
    private final int errorCode;
    private final String errorMessage;

    public ADError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ADError{" + errorCode + ", " + errorMessage + "}";
    }
}
