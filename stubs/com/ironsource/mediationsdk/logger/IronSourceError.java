// Stand-in for ironSource's error (not available here): a code and its message.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    private final String mErrorMsg;
    private final int mErrorCode;

    public IronSourceError(int code, String message) {
        this.mErrorCode = code;
        this.mErrorMsg = message;
    }

    public String getErrorMessage() {
        return mErrorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
