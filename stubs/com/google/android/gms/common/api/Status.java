// Stand-in for Play services' status (not available here): a code (0 or less is success) and a message.
package com.google.android.gms.common.api;

public final class Status {
    public final int statusCode;
    public final String statusMessage;

    public Status(int code, String message) {
        this.statusCode = code;
        this.statusMessage = message;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
