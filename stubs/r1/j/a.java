// Stand-in for the Fyber SDK (not available here): it can be set up but never starts (no service).
package r1.j;

import android.app.Activity;

public final class a {
    private static final b configs = new b();
    public final String appId;
    public final Activity activity;
    public String securityToken, userId;

    private a(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    public static a c(String appId, Activity activity) {
        return new a(appId, activity);
    }

    public a d(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public a e(String userId) {
        this.userId = userId;
        return this;
    }

    /** Starts the SDK: with no Fyber service to reach, it stays not started. */
    public b b() {
        return configs;
    }

    public static b a() {
        return configs;
    }
}
