/*
 * Form for opening a new support ticket. The send button shows a blocking progress dialog and
 * passes the title and body text, with a null ticket id, to RequestHelper.postUserData.
 * TicketFragment uses the same call to reply, passing a real id and a null title instead. A second
 * button goes back to the ticket list inside the support container.
 */
package app.support.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.feed.RequestHelper;

import games.madshock.ms.R;

import app.ui.AppConfig;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;

import androidx.fragment.app.FragmentTransaction;

public class TicketCreateFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_ticket_create, container, false);
        // Without a host activity the view is returned unwired, because both the dialog and the
        // request need that activity.
        if (getActivity() == null) {
            return root;
        }
        final Activity host = getActivity();

        final EditText titleEdit = root.findViewById(R.id.ticket_create_title_edit);
        final EditText composeEdit = root.findViewById(R.id.ticket_create_compose);

        root.findViewById(R.id.ticket_create_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and handed to postUserData, which is the only
                // other holder of a reference to it. setCancelable(false) stops the back key from
                // closing it.
                final ProgressDialog dialog = new ProgressDialog(host);
                dialog.setIndeterminate(true);
                dialog.setMessage(host.getString(R.string.wait));
                dialog.setCancelable(false);
                dialog.show();
                // Both fields are read at tap time, so the text current at that moment is sent,
                // and an empty field goes out as an empty string.
                RequestHelper.postUserData(host, AppConfig.siteUrl, null, titleEdit.getText().toString(), composeEdit.getText().toString(),
                        dialog, Popup.class, Locked.class);
            }
        });

        root.findViewById(R.id.ticket_create_go_tickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A detached fragment has no manager, so the tap is ignored.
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
