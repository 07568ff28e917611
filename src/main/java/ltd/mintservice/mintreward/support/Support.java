/*
 * Opens the support screen and puts one of three fragments in its frame, chosen by the integer
 * "type" extra.
 */
package ltd.mintservice.mintreward.support;

import android.os.Bundle;

import games.madshock.ms.R;

import app.support.ticket.FaqFragment;
import app.support.ticket.TicketCreateFragment;
import app.support.ticket.TicketListFragment;

import app.ui.base.BaseActivity;

import androidx.fragment.app.FragmentTransaction;

public class Support extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
        // A missing extra defaults to 0, the FAQ; 1 gives the ticket list and 2 the ticket form.
        // Any other value leaves the frame empty.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                trans.replace(R.id.support_frameLayout, new TicketListFragment());
                trans.commit();
                break;
            case 2:
                FragmentTransaction trans1 = getSupportFragmentManager().beginTransaction();
                trans1.replace(R.id.support_frameLayout, new TicketCreateFragment());
                trans1.commit();
                break;
            case 0:
                FragmentTransaction trans2 = getSupportFragmentManager().beginTransaction();
                trans2.replace(R.id.support_frameLayout, new FaqFragment());
                trans2.commit();
        }
    }
}
