// Stand-in for the Tapjoy SDK (not available here): connecting always fails, as there is no Tapjoy service.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags,
                               final TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always fails here; real Tapjoy connects to its service first.
                listener.onConnectFailure();
            }
        });
    }

    public static void setUserID(String userId, TJSetUserIDListener listener) {
        // Succeeds at once here, with no server call.
        listener.onSetUserIDSuccess();
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
