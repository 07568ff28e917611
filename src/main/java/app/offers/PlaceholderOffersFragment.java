/*
 * Inflates the shared offers grid layout and, when there is a host activity, makes its progress
 * bar indeterminate; no adapter is given to the grid, so it stays empty.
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

public class PlaceholderOffersFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.offers_grid, container, false);
        // Without a host activity, the inflated view is returned untouched.
        if (getActivity() != null) {
            GridView offersGridView = (GridView) V.findViewById(R.id.offers_gridView);
            ProgressBar progressBar = (ProgressBar) V.findViewById(R.id.offers_progress);
            progressBar.setIndeterminate(true);
        }
        return V;
    }
}
