// Stand-in for the Fyber SDK's request errors (not available here); a is the message.
package r1.j.i;

public enum e {
    DEVICE_NOT_SUPPORTED("Only devices running Android API level 10 and above are supported"),
    SDK_NOT_STARTED("Please start the SDK before making any request"),
    MISMATCH_CALLBACK_TYPE("The callback does not match the request type");

    public final String a;

    e(String message) {
        this.a = message;
    }
}
