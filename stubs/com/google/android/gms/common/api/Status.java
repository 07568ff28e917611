// Stand-in for Play services' status (not available here): a code (0 or less is success) and a message b.
package com.google.android.gms.common.api;

public final class Status {
    public final int a;
    public final String b;

    public Status(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public boolean g() {
        return a <= 0;
    }
}
