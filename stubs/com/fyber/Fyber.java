// Stand-in for the Fyber SDK (not available here): it can be set up but never starts (no service).
package com.fyber;

import android.app.Activity;

public final class Fyber {
    private static final FyberConfigs configs = new FyberConfigs();
    public final String appId;
    public final Activity activity;
    public String securityToken, userId;

    private Fyber(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId, activity);
    }

    public Fyber withSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /** Starts the SDK: with no Fyber service to reach, it stays not started. */
    public FyberConfigs start() {
        return configs;
    }

    public static FyberConfigs getConfigs() {
        return configs;
    }
}
