// Stand-in for a Tapjoy placement (not available here): a content request always fails.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public final class TJPlacement {
    public final String name;
    private final TJPlacementListener listener;

    public TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always fails here; real Tapjoy requests content from its server.
                listener.onRequestFailure(TJPlacement.this, new TJError(0, "No content available"));
            }
        });
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void showContent() {
    }
}
