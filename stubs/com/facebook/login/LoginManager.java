// Stand-in for Facebook's LoginManager (not available here): its defaults, checks, logger lookup and result handling.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;

import java.util.Map;

public final class LoginManager {
    public enum Behavior { NATIVE_WITH_FALLBACK }

    public enum Audience { FRIENDS }

    public static final class LoginLoggerHolder {
        /** The Facebook login logger: none, as there is no Facebook service here. */
        public static LoginLogger getLogger(Context context) {
            return null;
        }
    }

    private static LoginManager instance;
    public final Behavior loginBehavior = Behavior.NATIVE_WITH_FALLBACK;
    public final Audience defaultAudience = Audience.FRIENDS;
    public final String authType = "rerequest";

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission.startsWith("publish") || permission.startsWith("manage");
    }

    /** Reports a finished login to the login logger; there is none here (no Facebook service). */
    public void logCompleteLogin(Context context, LoginClient.Result.Code code, Map<String, String> loggingExtras,
                                 Exception error, boolean wasLoginActivityTried, LoginClient.Request request) {
    }

    /** Handles the login screen's result; the stand-in screen only ever cancels. */
    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED && callback != null) callback.onCancel();
        return true;
    }
}
