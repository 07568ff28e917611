/*
 * Small working replacement for androidx's Fragment (androidx is not served here): a piece of a
 * screen whose view its FragmentManager puts into a container of the host activity.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    FragmentActivity host;
    FragmentManager manager;
    Bundle arguments;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final FragmentManager getFragmentManager() {
        return manager;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public View getView() {
        return view;
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }
}
