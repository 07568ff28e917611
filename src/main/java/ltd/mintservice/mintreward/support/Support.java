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

import app.main.core.ui.BaseActivity;

import q.j.a.j;

public class Support extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
        // A missing extra defaults to 0, the FAQ; 1 gives the ticket list and 2 the ticket form.
        // Any other value leaves the frame empty.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                q.j.a.a trans = new q.j.a.a((j) m());
                trans.f(R.id.support_frameLayout, new TicketListFragment());
                trans.c();
                break;
            case 2:
                q.j.a.a trans1 = new q.j.a.a((j) m());
                trans1.f(R.id.support_frameLayout, new TicketCreateFragment());
                trans1.c();
                break;
            case 0:
                q.j.a.a trans2 = new q.j.a.a((j) m());
                trans2.f(R.id.support_frameLayout, new FaqFragment());
                trans2.c();
        }
    }
}
