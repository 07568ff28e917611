/* One test a job: Home's tabs, Lotto, LottoHist and Scratcher against the replacement backend. */
package games.madshock.ms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.feed.ScratchView;
import backend.Store;
import java.net.HttpURLConnection;
import java.net.URL;
import ltd.mintservice.mintreward.Home;
import ltd.mintservice.mintreward.games.Lotto;
import ltd.mintservice.mintreward.games.LottoHist;
import ltd.mintservice.mintreward.games.Scratcher;
import ltd.mintservice.mintreward.helper.Popup;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class GamesTest extends ScreenTest {

    /**
     * The down time and event time are separate, so a gesture can be built from a down and a later
     * up with the same down time. The meta state is 0.
     */
    static MotionEvent touch(long down, long at, int action, float x, float y) {
        return MotionEvent.obtain(down, at, action, x, y, 0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Buys a lotto ticket on the server as the app does. */
    static void buy(String site, Store.User u, String number) throws Exception {
        // This POSTs straight to the server with the user's bearer token, so tickets exist before
        // any screen opens. The answer must be 200.
        HttpURLConnection c = (HttpURLConnection) new URL(site + "/api/lotto/buy?number=" + number).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + u.token);
        assertEquals(200, c.getResponseCode());
    }

    /** The latest screen started, which must be a Popup. */
    static Intent popup() {
        // The next activity started anywhere in the app is checked, not only one started by a
        // given screen.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Popup.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps the grid cell for number n (11–60). */
    static void pick(Lotto l, int n) {
        // The tens digit picks the grid row and the units digit the cell. For 34 that is row 2 and
        // cell 3, both counted from zero.
        ViewGroup row = (ViewGroup) ((ViewGroup) l.findViewById(R.id.lotto_gridView)).getChildAt(n / 10 - 1)
                .findViewById(R.id.lotto_rowView);
        row.getChildAt(n % 10 - 1).findViewById(R.id.lotto_cell).performClick();
    }

    @Test
    public void homeOpensTabs() {
        Home home = open(Home.class);
        // Home has 16 tabs, and the login tab shows while no one is signed in.
        assertEquals(16, home.tabs.size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_tab_login).getVisibility());
        View tab = home.findViewById(R.id.home_tab_lotto);
        long t = SystemClock.uptimeMillis();
        // The tab is driven by a raw down and an up 150 ms later rather than performClick. It
        // opens Lotto for a result with request code 121.
        tab.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 1, 1));
        tab.dispatchTouchEvent(touch(t, t + 150, MotionEvent.ACTION_UP, 1, 1));
        ShadowActivity.IntentForResult r = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Lotto.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(121, r.requestCode);
    }

    @Test
    public void lottoBuysTicket() throws Exception {
        Store.User u = signIn("Ann", "ann@x.org", "secret1");
        // Points are set on the store's user before Lotto opens, so the balance the screen fetches
        // reads "500".
        u.points = 500;
        Lotto l = open(Lotto.class);
        assertTrue(waitFor(() -> text(l, R.id.lotto_balance).equals("500")));
        assertEquals("50", text(l, R.id.lotto_require));
        assertEquals("Available tickets: 3", text(l, R.id.lotto_available_tickets));
        // Five numbers are picked, one from each of rows 1 to 5.
        for (int n : new int[] {11, 22, 33, 44, 55}) pick(l, n);
        l.findViewById(R.id.lotto_confirm).performClick();
        // One ticket costs 50, so the balance falls from 500 to 450 and the tickets left fall from
        // 3 to 2. The first number box is cleared and the result code is 8.
        assertTrue(waitFor(() -> text(l, R.id.lotto_balance).equals("450")));
        assertEquals("Success", popup().getStringExtra("title"));
        assertEquals("Available tickets: 2", text(l, R.id.lotto_available_tickets));
        assertEquals("", l.numberViews[0].getText().toString());
        assertEquals(450, u.points);
        assertEquals(8, shadowOf(l).getResultCode());
    }

    @Test
    public void lottoHistListsTickets() throws Exception {
        Store.User u = signIn("Ann", "ann@x.org", "secret1");
        u.points = 500;
        // "1122334455" is shown in two-digit groups. Both tickets cost 50 each, so 500 drops to
        // 400.
        buy(server.url(), u, "1122334455");
        buy(server.url(), u, "1213141516");
        LottoHist h = open(LottoHist.class);
        ListView list = h.findViewById(R.id.lotto_history_listView);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount());
        // New tickets are joined with "   ||   " in the order they were bought.
        assertEquals("11 22 33 44 55   ||   12 13 14 15 16", text(h, R.id.lotto_history_new_tickets));
        // With two entries, position 1 holds the first ticket bought.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("11 22 33 44 55", ((TextView) row.findViewById(R.id.item_lotto_hist_number)).getText().toString());
        assertEquals(88, shadowOf(h).getResultCode());
        // LottoHist returns code 88 and passes the new balance back as a string extra.
        assertEquals("400", shadowOf(h).getResultIntent().getStringExtra("balance"));
    }

    @Test
    public void scratcherPlaysTwoRounds() throws Exception {
        Store.User u = signIn("Ann", "ann@x.org", "secret1");
        u.points = 100;
        Scratcher s = open(Scratcher.class);
        assertTrue(waitFor(() -> s.initialized));
        assertEquals("100", text(s, R.id.scratcher_balance));
        View box = s.findViewById(R.id.scratcer_scratch);
        for (int round = 0; round < 2; round++) {
            int before = u.points;
            s.findViewById(R.id.scratcher_start).performClick();
            // initialized turns false as soon as start is tapped and turns true again only when
            // the round's answer has been applied.
            assertFalse(s.initialized);
            assertTrue(waitFor(() -> box.getVisibility() == View.VISIBLE && s.initialized));
            // Each round costs 5 and adds scratchReward. From 100 with a reward of 20 the balance
            // becomes 115.
            assertEquals(before - 5 + s.scratchReward, u.points);
            assertEquals(String.valueOf(u.points), text(s, R.id.scratcher_balance));
            // The nine labels under the scratch cover show rewardList in order.
            for (int i = 0; i < 9; i++) assertEquals(String.valueOf(s.rewardList.get(i)), s.scratchLabels[i].getText().toString());
            ScratchView c = s.scratchView;
            assertTrue(waitFor(() -> c.getVisibility() == View.VISIBLE));
            // The cover is measured and laid out at 1000 by 1000, so the touch coordinates fall on
            // a known area.
            c.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            c.layout(0, 0, 1000, 1000);
            long t = SystemClock.uptimeMillis();
            c.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 0, 50));
            for (int y = 50; y < 1000 && box.getVisibility() == View.VISIBLE; y += 100) {
                // The finger zigzags in 100-pixel bands. At y=50 it runs at x=1000 down to 150,
                // then at y=150 at x=0 down to 250. The loop stops once the box hides.
                c.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_MOVE, y % 200 == 50 ? 1000 : 0, y));
                c.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_MOVE, y % 200 == 50 ? 1000 : 0, y + 100));
            }
            assertEquals(View.GONE, box.getVisibility());
            // The box hides only after more than 70 percent has been scratched, and then the start
            // button returns for the next round.
            assertTrue(c.scratchedPercent > 70);
            assertTrue(waitFor(() -> s.startButton.getVisibility() == View.VISIBLE));
        }
    }
}
