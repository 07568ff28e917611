/*
 * Lists the user's tickets and routes to the other support screens. loadList receives the list
 * view, the progress bar, the row layout ids and the "Staff replied" label, and fills the list.
 * Tapping a row reads the ticket id from that row's map and opens TicketFragment with the id in
 * its arguments. The new-ticket and FAQ buttons go through openFragment as well, and the back
 * button finishes the host activity.
 */
package app.support.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.feed.RequestHelper;

import games.madshock.ms.R;

import app.ui.AppConfig;

import java.util.HashMap;

import ltd.mintservice.mintreward.helper.Locked;

import androidx.fragment.app.FragmentTransaction;

public class TicketListFragment extends Fragment {

    /**
     * Captured in onCreateView and read later by the back button's listener.
     */
    public Activity hostActivity;
    /**
     * Replaces whatever the support container shows with targetFragment, using a fade in and out.
     * It goes through the given fragment's manager and does nothing if that fragment has no
     * manager.
     */
    public static void openFragment(TicketListFragment fragment, Fragment targetFragment) {
        if (fragment.getFragmentManager() == null) {
            return;
        }
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.support_frameLayout, targetFragment);
        // commit schedules the transaction and does not run it at once, so the swap takes effect
        // on a later main-thread pass.
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_tickets, container, false);
        hostActivity = getActivity();

        if (hostActivity == null) {
            return root;
        }

        ProgressBar progress = root.findViewById(R.id.tickets_progress);

        ListView listView = root.findViewById(R.id.tickets_listView);

        RequestHelper.loadList(hostActivity, AppConfig.siteUrl, progress, listView, R.layout.item_tickets_item,
                R.id.tickets_title, R.id.tickets_staff, R.id.tickets_date, "Staff replied", Locked.class);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Checked before the bundle is built so a detached fragment does no work;
                // openFragment repeats the same check.
                if (getFragmentManager() == null) {
                    return;
                }
                // The cast assumes the adapter that loadList filled holds HashMap<String,String>
                // rows; any other item type throws ClassCastException here.
                HashMap<String,String> map =(HashMap<String,String>) parent.getItemAtPosition(position);
                // The id is read under the same key that TicketFragment later uses to read it back
                // from its arguments.
                String ticketId = map.get("");

                Fragment targetFragment = new TicketFragment();
                Bundle args = new Bundle();
                args.putString("", ticketId);
                targetFragment.setArguments(args);
                openFragment(TicketListFragment.this, targetFragment);

            }
        });

        root.findViewById(R.id.tickets_new_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(TicketListFragment.this, new TicketCreateFragment());
            }
        });

        root.findViewById(R.id.tickets_go_faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(TicketListFragment.this, new FaqFragment());
            }
        });

        root.findViewById(R.id.tickets_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.finish();
            }
        });

        return root;
    }
}
