// Stand-in for Play services' lifecycle fragment (not available here): a plain map of named callbacks.
package r1.k.b.b.d.j.l;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;

public final class i {
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public <T extends LifecycleCallback> T e(String key, Class<T> type) {
        return type.cast(callbacks.get(key));
    }

    public void a(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
    }
}
