// Stand-in for Play services' ApiException (not available here): carries its status mStatus.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.mStatus = status;
    }
}
