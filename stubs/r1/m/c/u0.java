// Stand-in for ironSource's SDK manager (not available here): no ad is ever ready; loads answer "no ads".
package r1.m.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import r1.m.c.i2.d;

public final class u0 {
    private static u0 instance;

    /** An ad unit (interstitial or rewarded, plain or programmatic) that never has an ad. */
    public static final class Unit {
        public boolean a() { return false; }
        public boolean f() { return false; }
        public boolean j() { return false; }
        public boolean p() { return false; }
    }

    /** The listeners the app registered: rewarded a_4, interstitial b, offerwall c. */
    public static final class Listeners {
        public RewardedVideoListener a_4;
        public InterstitialListener b;
        public OfferwallListener c;
    }

    // D, C: interstitial and rewarded demand-only modes; N, M: their programmatic modes
    public boolean D, N, C, M, P;
    public final Unit L = new Unit(), c_3 = L, K = L, b_3 = L;
    public final d f = new d();
    public final Listeners g_3 = new Listeners();
    public final e1 d_3 = new e1();

    public static synchronized u0 k() {
        if (instance == null) instance = new u0();
        return instance;
    }

    public void b(JSONObject data, Object[][] pairs) {
        try {
            for (Object[] pair : pairs) data.put((String) pair[0], pair[1]);
        } catch (JSONException e) {
            f.b(d.a.API, "b", e);
        }
    }

    public void init(Activity activity, String appKey) {
        f.a(d.a.API, "init(appKey:" + appKey + ")", 1);
    }

    /** Loading the interstitial finds no ad: every registered listener hears the error. */
    public void load() {
        f.a(d.a.API, "loadInterstitial()", 1);
        post(new Runnable() {
            @Override
            public void run() {
                IronSourceError error = noAds();
                RewardedVideoListener rewarded;
                synchronized (x1_2.b()) { rewarded = x1_2.b().a_4; }
                if (g_3.b != null) g_3.b.onInterstitialAdLoadFailed(error);
                if (g_3.c != null) g_3.c.onOfferwallShowFailed(error);
                if (rewarded != null) rewarded.onRewardedVideoAdShowFailed(error);
            }
        });
    }

    /** Showing needs a ready ad, which there never is: the unit's listener hears a show failure. */
    public void show(final int unit, String placement) {
        f.a(d.a.API, "show(" + placement + ")", 1);
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener rewarded;
                synchronized (x1_2.b()) { rewarded = x1_2.b().a_4; }
                if (unit == 0 && g_3.b != null) g_3.b.onInterstitialAdShowFailed(noAds());
                if (unit == 1 && g_3.c != null) g_3.c.onOfferwallShowFailed(noAds());
                if (unit == 2 && rewarded != null) rewarded.onRewardedVideoAdShowFailed(noAds());
            }
        });
    }

    private static IronSourceError noAds() {
        return new IronSourceError(509, "No ads to show");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
