/* Rules the games rest on: Home's presses, Lotto's picks and tickets, Scratcher's costs, the countdown text, HistoryLoader's rows. */
package games.madshock.ms;

import static games.madshock.ms.GamesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.countdown.ResetCountdown;
import app.ui.HistoryLoader;
import backend.Store;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import ltd.mintservice.mintreward.History;
import ltd.mintservice.mintreward.Home;
import ltd.mintservice.mintreward.games.Lotto;
import ltd.mintservice.mintreward.games.Scratcher;
import ltd.mintservice.mintreward.games.Tripler;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test drives a screen against the local backend through ScreenTest's open(), then checks one
 * rule through public fields, views, popups, toasts or started activities.
 */
public class RulesTest extends ScreenTest {

    @Test
    public void homeTabPressRules() {
        signIn("Ann", "ann@x.org", "secret1");
        Home home = open(Home.class);
        assertEquals(15, home.tabs.size());
        assertEquals(View.GONE, home.findViewById(R.id.home_tab_login).getVisibility());
        View tab = home.tabs.get(2);
        // Down and up share downTime t, and the up comes at t + 250, making one 250 ms press on
        // tab 2.
        long t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 1, 1));
        // While the tab is pressed, only the touched tab takes the 0xFFB2DFDB highlight; tab 1
        // stays at colour 0, which is fully transparent.
        assertEquals(0xFFB2DFDB, ((ColorDrawable) tab.getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) home.tabs.get(1).getBackground()).getColor());
        tab.dispatchTouchEvent(touch(t, t + 250, MotionEvent.ACTION_UP, 1, 1));
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void lottoPickAndTicketRules() throws Exception {
        Store.User u = signIn("Ann", "ann@x.org", "secret1");
        // The balance falls from 500 to 350 after the three tickets bought below, so each ticket
        // costs 50 points here.
        u.points = 500;
        Lotto l = open(Lotto.class);
        // ticketCount comes from the server asynchronously, so waitFor pumps the main looper until
        // it reads 3.
        assertTrue(waitFor(() -> l.ticketCount == 3));
        // The previous winner must read as five two-digit groups split by single spaces, such as
        // "07 12 33 40 51".
        assertTrue(text(l, R.id.lotto_previous_winner).matches("\\d\\d( \\d\\d){4}"));
        pick(l, 11);
        pick(l, 22);
        l.findViewById(R.id.lotto_confirm).performClick();
        // Confirming after two of five picks is refused with a popup asking for all five sets.
        assertTrue(popup().getStringExtra("info").startsWith("Enter a complete 5 sets"));
        // Six picks are tried in all, yet selectedCount stays 5 and slot 4 holds 55, so 56 is
        // ignored.
        for (int n : new int[] {33, 44, 55, 56}) pick(l, n);
        assertEquals(5, l.selectedCount);
        assertEquals("55", l.numberViews[4].getText().toString());
        l.findViewById(R.id.lotto_your_tickets).performClick();
        ShadowActivity.IntentForResult r = shadowOf(l).getNextStartedActivityForResult();
        assertEquals(133, r.requestCode);
        // Before any reply, Lotto's result code is 9; the reply's balance extra is shown as given,
        // and the code becomes 8.
        assertEquals(9, shadowOf(l).getResultCode());
        shadowOf(l).receiveResult(r.intent, 88, new Intent().putExtra("balance", "777"));
        assertEquals("777", text(l, R.id.lotto_balance));
        assertEquals(8, shadowOf(l).getResultCode());
        // Each ticket is ten digits, five two-digit numbers run together: "1112131415" is 11 12 13
        // 14 15.
        for (String n : new String[] {"1112131415", "1617181920", "2122232425"}) buy(server.url(), u, n);
        // A fresh Lotto reloads from the server and refuses confirm with "Quota exceeded!" before
        // any pick.
        Lotto q = open(Lotto.class);
        assertTrue(waitFor(() -> text(q, R.id.lotto_balance).equals("350")));
        q.findViewById(R.id.lotto_confirm).performClick();
        assertEquals("Quota exceeded!", popup().getStringExtra("title"));
    }

    @Test
    public void scratcherButtonsKeepBounds() throws Exception {
        signIn("Ann", "ann@x.org", "secret1").points = 1000;
        Scratcher s = open(Scratcher.class);
        assertTrue(waitFor(() -> s.initialized));
        int[] ids = {R.id.scratcher_blessing_plus, R.id.scratcher_blessing_minus, R.id.scratcher_multiply_plus, R.id.scratcher_multiply_minus};
        // Clicks carry over from one button to the next: blessing rises to 5, falls to 0, then the
        // multiplier rises to 10 and falls to 1; the labels 15, 5, 50 and 5 fit (5 + 2 × blessing)
        // × multiplier.
        String[] after = {"5,1,15", "0,1,5", "0,10,50", "0,1,5"};
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 12; k++) s.findViewById(ids[i]).performClick();
            assertEquals(after[i], s.blessingLevel + "," + s.multiplier + "," + s.requireLabel.getText());
        }
        // With 8 points, one blessing step is accepted; a second blessing step and a multiplier
        // step are refused, leave the state at 1,1 and show the toast.
        signIn("Bob", "bob@x.org", "secret1").points = 8;
        Scratcher p = open(Scratcher.class);
        assertTrue(waitFor(() -> p.initialized));
        p.findViewById(ids[0]).performClick();
        assertEquals(1, p.blessingLevel);
        p.findViewById(ids[0]).performClick();
        p.findViewById(ids[2]).performClick();
        assertEquals("1,1", p.blessingLevel + "," + p.multiplier);
        assertEquals(app.getString(R.string.not_enough_points), toast());
    }

    @Test
    public void scratcherCheckAffordable() {
        Scratcher s = open(Scratcher.class);
        // In the table the highest failing balance is always one below the cost, so
        // checkAffordable passes once the balance reaches the cost.
        s.unitCost = 2;
        s.baseCost = 5;
        s.blessingLevel = 1;
        s.multiplier = 2;
        // {type, buttonType, the highest balance that fails}: 0 costs 14, 1/+1 18, 1/-1 10, 2/+1 16, 2/-1 12
        int[][] cases = {{0, 0, 13}, {1, 1, 17}, {1, -1, 9}, {2, 1, 15}, {2, -1, 11}};
        for (int[] c : cases) {
            s.balance = c[2];
            assertFalse(Scratcher.checkAffordable(s, true, c[0], c[1]));
            s.balance = c[2] + 1;
            assertTrue(Scratcher.checkAffordable(s, true, c[0], c[1]));
        }
        assertEquals("14|14", s.requireLabel.getText() + "|" + s.balanceLabel.getText());
        // Five calls fail but only four toasts are counted, so not every failing call shows one.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.not_enough_points), toast());
        s.balance = 1000;
        assertFalse(Scratcher.checkAffordable(s, true, 3, 1));
    }

    @Test
    public void triplerCountdownText() {
        Tripler t = Robolectric.buildActivity(Tripler.class, new Intent(app, Tripler.class)).create().get();
        ResetCountdown c = new ResetCountdown(t, 1000, 1000);
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s, shown as H:MM:SS.
        c.onTick(3725000);
        assertEquals("Reset in: 1:02:05", t.timerText.getText().toString());
        // A day plus 90 s shows 0:01:30, so whole days drop out of the hours.
        c.onTick(90000 + 24 * 3600000);
        assertEquals("Reset in: 0:01:30", t.timerText.getText().toString());
        c.onFinish();
        assertTrue(t.isFinishing());
        assertEquals(Tripler.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Runs showHistory for one row on the given tab and returns that row's values for the
     * comma-separated keys, each followed by '|', as "Bob|d3|" for "name,date"; the cells are
     * wrapped twice because showHistory takes a list of rows.
     */
    static String row(History h, int tab, String keys, String... cells) {
        new HistoryLoader(h, tab).showHistory(new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(cells)))));
        Map<?, ?> m = (Map<?, ?>) h.historyList.getAdapter().getItem(0);
        StringBuilder b = new StringBuilder();
        for (String k : keys.split(",")) b.append(m.get(k)).append('|');
        return b.toString();
    }

    @Test
    public void historyLoaderRows() {
        History h = Robolectric.buildActivity(History.class).create().get();
        h.generalView = h.getLayoutInflater().inflate(R.layout.item_history_general_type, null);
        h.gameView = h.getLayoutInflater().inflate(R.layout.item_history_game_type, null);
        h.referralView = h.getLayoutInflater().inflate(R.layout.item_history_referral_type, null);
        h.withdrawalView = h.getLayoutInflater().inflate(R.layout.item_history_withdrawal_type, null);
        h.progressDialog = new ProgressDialog(h);
        h.progressDialog.show();
        assertEquals("You received |25|d1|", row(h, 1, "text,points,date", "25", "d1"));
        assertSame(h.generalView, h.typeContainer.getChildAt(0));
        // On tab 2 the third cell picks the wording: "1" gives spent "--" and rewarded "2.000
        // coins", while "0" gives spent "50 points" and rewarded 2.
        assertEquals("--|2.000 coins|d2|", row(h, 2, "spent,rewarded,date", "50", "2.000", "1", "d2"));
        assertEquals("50 points|2|d2|", row(h, 2, "spent,rewarded,date", "50", "2.000", "0", "d2"));
        assertEquals("Bob|d3|", row(h, 3, "name,date", "Bob", "d3"));
        assertEquals("Pay|5|a@b|completed|", row(h, 4, "gateway,amount,account,status", "Pay", "5", "a@b", "1"));
        assertEquals("pending|", row(h, 4, "status", "Pay", "5", "a@b", "0"));
        // After five loads only the withdrawal view is left in the container, so each load
        // replaces the previous child.
        assertSame(h.withdrawalView, h.typeContainer.getChildAt(0));
        assertEquals(1, h.typeContainer.getChildCount());
        assertFalse(h.progressDialog.isShowing());
        new HistoryLoader(h, 5).showHistory(new ArrayList<>());
        assertEquals(0, h.typeContainer.getChildCount());
        assertNull(h.historyList.getAdapter());
        assertEquals("Not available for your account", toast());
        // showError puts its message into a Popup's info text.
        new HistoryLoader(h, 1).showError("Down");
        assertEquals("Down", popup().getStringExtra("info"));
    }
}
