/*
 * Small working replacement for androidx's FragmentManager: it keeps which fragment each container
 * of its activity shows and hands out transactions that change them.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {

    final FragmentActivity activity;
    final Map<Integer, Fragment> shown = new HashMap<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int containerId) {
        return shown.get(containerId);
    }

    void replace(int containerId, Fragment fragment, int enterAnimation) {
        ViewGroup container = activity.findViewById(containerId);
        Fragment old = shown.remove(containerId);
        if (old != null) {
            old.view = null;
            old.host = null;
            old.manager = null;
        }
        container.removeAllViews();
        fragment.host = activity;
        fragment.manager = this;
        // Only onCreateView runs, with null saved state; androidx also drives the other lifecycle
        // callbacks of both fragments.
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, (Bundle) null);
        fragment.view = view;
        shown.put(containerId, fragment);
        if (view != null) {
            container.addView(view);
            if (enterAnimation != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimation));
            }
        }
    }
}
