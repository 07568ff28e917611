// Stand-in for Facebook's login manager (not available here): its defaults, checks and result handling.
package r1.i.i0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.login.LoginClient;

import java.util.Map;

import r1.i.g;

public final class n {
    public enum Behavior { NATIVE_WITH_FALLBACK }

    public enum Audience { FRIENDS }

    private static n instance;
    public final Behavior a_4 = Behavior.NATIVE_WITH_FALLBACK;
    public final Audience b_3 = Audience.FRIENDS;
    public final String d = "rerequest";

    public static synchronized n a() {
        if (instance == null) instance = new n();
        return instance;
    }

    public static boolean b(String permission) {
        return permission.startsWith("publish") || permission.startsWith("manage");
    }

    /** Reports a finished login to the login logger; there is none here (no Facebook service). */
    public void c(Context context, LoginClient.Result.b code, Map<String, String> loggingExtras,
                  Exception error, boolean wasLoginActivityTried, LoginClient.Request request) {
    }

    /** Handles the login screen's result; the stand-in screen only ever cancels. */
    public boolean e(int resultCode, Intent data, g<o> callback) {
        if (resultCode == Activity.RESULT_CANCELED && callback != null) callback.onCancel();
        return true;
    }
}
