// Stand-in for Play services' lifecycle callback (not available here): c gives an activity's fragment.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.WeakHashMap;

import r1.k.b.b.d.j.l.i;

public class LifecycleCallback {
    private static final WeakHashMap<Activity, i> fragments = new WeakHashMap<>();

    public static synchronized i c(Activity activity) {
        i fragment = fragments.get(activity);
        if (fragment == null) {
            fragment = new i();
            fragments.put(activity, fragment);
        }
        return fragment;
    }
}
