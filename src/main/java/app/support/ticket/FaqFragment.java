/*
 * Builds the FAQ screen of the support area. It inflates a layout and hands the list, the progress
 * bar, the row layout ids and the site URL to RequestHelper.scheduleRefresh. It then wires two
 * buttons: one swaps the support container's fragment for the ticket list with a fade, and the
 * other finishes the host activity. The activity is captured once in onCreateView and reused later
 * by the back handler.
 */
package app.support.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.feed.RequestHelper;

import games.madshock.ms.R;

import app.ui.AppConfig;

import ltd.mintservice.mintreward.helper.Locked;

import androidx.fragment.app.FragmentTransaction;

public class FaqFragment extends Fragment {

    /**
     * Set in onCreateView and read by the back button's listener, so it only holds a value after a
     * view was created while the fragment was attached.
     */
    public Activity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_faq, container, false);
        hostActivity = getActivity();
        // With no host activity, the bare inflated view is returned: no request is scheduled and
        // no click listeners are set.
        if (hostActivity == null) {
            return root;
        }

        ProgressBar progress = root.findViewById(R.id.faq_progress);
        ListView listView = root.findViewById(R.id.faq_listView);

        RequestHelper.scheduleRefresh(hostActivity, AppConfig.siteUrl, R.layout.item_faq_item, R.id.faq_item_qs, R.id.faq_item_ans, listView,
                progress, Locked.class);

        root.findViewById(R.id.faq_go_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getFragmentManager returns null once the fragment is detached, and in that case
                // a tap does nothing.
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.replace(R.id.support_frameLayout, new TicketListFragment());
                    transaction.commit();
                }
            }
        });

        root.findViewById(R.id.faq_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.finish();
            }
        });

        return root;
    }
}
