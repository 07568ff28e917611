/*
 * The ad SDK's static entry points that the app calls, each handed on to the ironSource manager
 * u0, beside the app's own helpers: n0 opens a Tapjoy placement behind the wait dialog e_3, l0
 * readies the OfferToro SDK for OfferTabs with the app's keys and the user, and h shows a message
 * on the UI thread.
 */
package r1.l.a.a.a.i;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tapjoy.Tapjoy;

import app.ads.TapjoyConnectListener;
import app.ads.ToastRunnable;
import app.feed.ApiClient;

import games.madshock.ms.R;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import r1.m.c.u0;

public class a {

    /** The Tapjoy wait dialog that the Tapjoy listeners close, and the user id they set. */
    public static ProgressDialog e_3;
    public static String d_3;
    /** The app's Tapjoy SDK key, a placeholder until an account is set up. */
    public static final String TAPJOY_SDK_KEY = "YOUR_TAPJOY_SDK_KEY";

    /** Consent and user id: the stand-in manager has no use for them. */
    public static void F0(boolean consent) {
    }

    public static void I0(String userId) {
    }

    public static void m0(Activity activity, String appKey) {
        u0.k().init(activity, appKey);
    }

    public static void G0(InterstitialListener listener) {
        u0.k().g_3.b = listener;
    }

    public static void H0(OfferwallListener listener) {
        u0.k().g_3.c = listener;
    }

    public static void A0() {
        u0.k().load();
    }

    public static void K0(String placement) {
        u0.k().show(0, placement);
    }

    public static void L0(String placement) {
        u0.k().show(1, placement);
    }

    public static void M0(String placement) {
        u0.k().show(2, placement);
    }

    public static void n0(Activity activity, String placement) {
        e_3 = ProgressDialog.show(activity, "", "Please wait...", true, true);
        d_3 = ApiClient.readStoredToken(activity);
        Tapjoy.connect(activity.getApplicationContext(), TAPJOY_SDK_KEY, null,
                new TapjoyConnectListener(activity, placement));
    }

    public static void l0(Activity activity) {
        r1.n.a.a settings = r1.n.a.a.a();
        settings.a = activity.getString(R.string.Offertoro_APP_KEY);
        settings.b = activity.getString(R.string.Offertoro_PUB_KEY);
        settings.c = ApiClient.readStoredToken(activity);
        r1.n.a.k.a.a().c(activity);
    }

    public static void h(Activity activity, String message) {
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }
}
