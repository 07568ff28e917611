/*
 * Inflates the offers grid layout and, when the fragment has a host activity, makes its progress
 * bar indeterminate; no adapter is set on the grid here.
 */
package app.offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import games.madshock.ms.R;

public class OfferGridFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.offers_grid, container, false);
        // Views are touched only while a host activity exists; otherwise the bare inflated layout
        // is returned.
        if (getActivity() != null) {
            GridView offersGridView = (GridView) V.findViewById(R.id.offers_gridView);
            ((ProgressBar) V.findViewById(R.id.offers_progress)).setIndeterminate(true);
        }
        return V;
    }
}
