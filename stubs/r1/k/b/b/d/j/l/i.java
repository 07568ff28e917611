// Stand-in for Play services' lifecycle fragment (not available here): named callbacks, told on stop.
package r1.k.b.b.d.j.l;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class i implements Application.ActivityLifecycleCallbacks {
    private final WeakReference<Activity> activity;
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public i(Activity activity) {
        this.activity = new WeakReference<>(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public synchronized <T extends LifecycleCallback> T e(String key, Class<T> type) {
        return type.cast(callbacks.get(key));
    }

    public synchronized void a(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped != activity.get()) return;
        Map<String, LifecycleCallback> current;
        synchronized (this) {
            current = new HashMap<>(callbacks);
        }
        for (LifecycleCallback callback : current.values()) callback.k();
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity.get()) return;
        destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
