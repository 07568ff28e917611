// Stand-in for the Fyber SDK's request errors (not available here).
package com.fyber.requesters;

public enum RequestError {
    DEVICE_NOT_SUPPORTED("Only devices running Android API level 10 and above are supported"),
    SDK_NOT_STARTED("Please start the SDK before making any request"),
    MISMATCH_CALLBACK_TYPE("The callback does not match the request type");

    private final String description;

    RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
