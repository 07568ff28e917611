// Stand-in for Play services' LifecycleFragment (not available here): a plain map of named callbacks.
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleFragment {
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> type) {
        return type.cast(callbacks.get(key));
    }

    public void addCallback(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
    }
}
