// Stand-in for Play services' lifecycle callback (not available here): getFragment gives an activity's fragment.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final WeakHashMap<Activity, LifecycleFragment> fragments = new WeakHashMap<>();

    public static synchronized LifecycleFragment getFragment(Activity activity) {
        LifecycleFragment fragment = fragments.get(activity);
        if (fragment == null) {
            fragment = new LifecycleFragment();
            fragments.put(activity, fragment);
        }
        return fragment;
    }
}
