// Stand-in for the ayeT SDK (not available here): init always fails; there is no offerwall to show.
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;

public final class AyetSdk {
    public static void init(Application application, String userId, final UserBalanceCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.initializationFailed();
            }
        });
    }

    public static void showOfferwall(Application application, String adSlot) {
    }
}
