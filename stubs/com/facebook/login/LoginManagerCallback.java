// Stand-in for Facebook's login callback entry (not available here): results go to the LoginManager.
package com.facebook.login;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

public final class LoginManagerCallback implements CallbackManagerImpl.Callback {
    private final LoginManager manager;
    private final FacebookCallback<LoginResult> callback;

    public LoginManagerCallback(LoginManager manager, FacebookCallback<LoginResult> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.onActivityResult(resultCode, data, callback);
    }
}
