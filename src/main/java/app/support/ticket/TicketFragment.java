/*
 * Shows one ticket's message thread and lets the user reply. The ticket id comes from the fragment
 * arguments, written by TicketListFragment under the same key. loadPlayer receives that id
 * together with the list, the progress bar, the row layout ids, the title view and two bubble
 * backgrounds, and fills in the thread. The send button posts the compose text with that id and a
 * null title through postUserData, behind a progress dialog the user cannot cancel. The FAQ and
 * ticket-list navigation buttons are wired even when no arguments are present.
 */
package app.support.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.feed.RequestHelper;

import games.madshock.ms.R;

import app.ui.AppConfig;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;

import androidx.fragment.app.FragmentTransaction;

public class TicketFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_ticket, container, false);
        if (getActivity() == null) {
            return root;
        }
        final Activity host = getActivity();

        // Without arguments there is no ticket id, so the thread is not loaded and the send button
        // gets no listener; only the two navigation buttons work.
        if (getArguments() != null) {
            TextView ticketTitleText = root.findViewById(R.id.ticket_title);

            final EditText composeEdit = root.findViewById(R.id.ticket_compose);
            ProgressBar progress = root.findViewById(R.id.ticket_progress);
            // The key must match the one TicketListFragment passes to putString. If that key is
            // missing, getString returns null and null is passed on as the id.
            final String ticketId = getArguments().getString("");

            ListView listView = root.findViewById(R.id.ticket_listView);

            // Two backgrounds are passed so loadPlayer can style rows differently: the first one
            // for admin messages and the second one for the user's own messages.
            Drawable adminBg = ContextCompat.getDrawable(host, R.drawable.support_adminbg);
            Drawable userBg = host.getDrawable(R.drawable.support_userbg);

            RequestHelper.loadPlayer(getActivity(), AppConfig.siteUrl, ticketId, progress, listView, R.layout.item_ticket_item,
                    R.id.ticket_msg_holder, R.id.ticket_message, R.id.ticket_date, R.id.ticket_user, ticketTitleText,
                    adminBg, userBg, Popup.class, Locked.class);

            root.findViewById(R.id.ticket_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same dialog pattern as ticket creation: one dialog per tap, shown before the
                    // request starts and handed over to postUserData.
                    final ProgressDialog dialog = new ProgressDialog(host);
                    dialog.setIndeterminate(true);
                    dialog.setMessage(host.getString(R.string.wait));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The id is set and the title is null here, which is the reverse of
                    // TicketCreateFragment's call.
                    RequestHelper.postUserData(host, AppConfig.siteUrl, ticketId, null, composeEdit.getText().toString(),
                            dialog, Popup.class, Locked.class);
                }
            });
        }

        root.findViewById(R.id.ticket_go_faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both navigation handlers skip the transaction when the fragment is no longer
                // attached to a manager.
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.replace(R.id.support_frameLayout, new FaqFragment());
                    transaction.commit();
                }
            }
        });

        root.findViewById(R.id.ticket_go_tickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.replace(R.id.support_frameLayout, new TicketListFragment());
                    transaction.commit();
                }
            }
        });

        return root;
    }

}
