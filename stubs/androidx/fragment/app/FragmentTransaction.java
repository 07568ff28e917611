/*
 * Small working replacement for androidx's FragmentTransaction: replacements collected, then done
 * on commit, in order.
 */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Object[]> replacements = new ArrayList<>();
    private int enterAnimation;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        enterAnimation = enter;
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        replacements.add(new Object[]{containerId, fragment, enterAnimation});
        return this;
    }

    /**
     * Runs at once, returning 0; androidx commits asynchronously and returns negative without a
     * back stack.
     */
    public int commit() {
        for (Object[] step : replacements) {
            manager.replace((Integer) step[0], (Fragment) step[1], (Integer) step[2]);
        }
        replacements.clear();
        return 0;
    }
}
