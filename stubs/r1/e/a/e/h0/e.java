// Stand-in for helpers shared by the sign-in SDKs (not available here): checks, logger lookup, status errors.
package r1.e.a.e.h0;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.login.LoginLogger;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class e {
    public static <T> T I0(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static String F0(String text) {
        if (TextUtils.isEmpty(text)) throw new IllegalArgumentException("Given String is empty or null");
        return text;
    }

    public static void B0(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }

    /** The Facebook login logger: none, as there is no Facebook service here. */
    public static LoginLogger d0(Context context) {
        return null;
    }

    public static ApiException e1(Status status) {
        return new ApiException(status);
    }
}
