/* Stand-in for the UC ad SDK (com.noah.api), a whole ad network that no registry serves: slots answer from a fill set in-process, nothing is fetched. */
package com.noah.api;

public class AdError {

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
