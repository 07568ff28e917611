// Offer tabs, other-offer tiles, web walls, gift card and coin lists, and the invite screen.
package games.madshock.ms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.offers.OfferGridFragment;
import app.offers.OtherOffersFragment;
import app.offers.PlaceholderOffersFragment;

import backend.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ltd.mintservice.mintreward.CoinWd;
import ltd.mintservice.mintreward.Giftcards;
import ltd.mintservice.mintreward.Invite;
import ltd.mintservice.mintreward.WdConfirm;
import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.offers.OfferTabs;
import ltd.mintservice.mintreward.offers.WebOffers;

import org.junit.Test;

public class OffersTest extends ScreenTest {

    static Fragment frame(Activity a, int id) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(id);
    }

    static void assertTab(OfferTabs t, int active) {
        // A tab counts as highlighted when its ImageView has a drawable. With active 2 only
        // surveyTab may have one, and with active 0 none may.
        ImageView[] tabs = {t.installTab, t.surveyTab, t.premiumTab, t.othersTab};
        for (int i = 0; i < 4; i++) assertEquals("tab " + (i + 1), i + 1 == active, tabs[i].getDrawable() != null);
    }

    OtherOffersFragment others(OfferTabs t) {
        // Each call taps the tab again and returns whatever fragment then fills the frame, so a
        // new sign-in state is reflected.
        t.findViewById(R.id.offers_others_tab).performClick();
        return (OtherOffersFragment) frame(t, R.id.offers_frameLayout);
    }

    static void tap(OtherOffersFragment f, int position) {
        ((GridView) f.getView().findViewById(R.id.offers_other_gridView)).performItemClick(null, position, position);
    }

    static List<Object> ids(OtherOffersFragment f) {
        List<Object> ids = new ArrayList<>();
        // These are the "id" values of the fragment's tiles, in list order.
        for (Map<String, Object> m : f.offerItems) ids.add(m.get("id"));
        return ids;
    }

    @Test
    public void offerTabsSwitchFrameAndHighlight() {
        OfferTabs t = open(OfferTabs.class);
        assertTrue(frame(t, R.id.offers_frameLayout) instanceof OfferGridFragment);
        // The install grid shows first, yet no tab is highlighted until one is tapped.
        assertTab(t, 0);
        t.findViewById(R.id.offers_survey_tab).performClick();
        assertTrue(frame(t, R.id.offers_frameLayout) instanceof PlaceholderOffersFragment);
        assertTab(t, 2);
        t.findViewById(R.id.offers_others_tab).performClick();
        assertTrue(frame(t, R.id.offers_frameLayout) instanceof OtherOffersFragment);
        assertTab(t, 4);
        t.findViewById(R.id.offers_install_tab).performClick();
        assertTrue(frame(t, R.id.offers_frameLayout) instanceof OfferGridFragment);
        assertTab(t, 1);
        t.findViewById(R.id.offers_premium_tab).performClick();
        // Premium while signed out only opens a Popup, and the install grid and its highlight
        // stay.
        Intent popup = nextStarted();
        assertEquals(Popup.class.getName(), popup.getComponent().getClassName());
        assertEquals("Login first to check our premium offers for you", popup.getStringExtra("info"));
        assertTrue(frame(t, R.id.offers_frameLayout) instanceof OfferGridFragment);
        assertTab(t, 1);
    }

    @Test
    public void otherOffersFilterAndTiles() throws Exception {
        // With "1,4" stored under dsd, ids 1 and 4 are absent and eight tiles remain in order.
        prefs.edit().putString("dsd", "1,4").commit();
        OfferTabs t = open(OfferTabs.class);
        OtherOffersFragment f = others(t);
        assertEquals(List.of(0, 2, 3, 5, 6, 7, 8, 9), ids(f));
        assertEquals(8, ((GridView) f.getView().findViewById(R.id.offers_other_gridView)).getAdapter().getCount());
        // Signed out, a tap only toasts and starts nothing.
        tap(f, 1);
        assertEquals("Please Login first", toast());
        assertNull(nextStarted());

        // With "11" stored, all ten tiles remain. Since the id at position 1 is 1, the positions
        // tapped below equal the ids.
        prefs.edit().putString("dsd", "11").commit();
        Store.User u = signIn("Ann", "ann@example.com", "secret1");
        f = others(t);
        assertEquals(10, f.offerItems.size());
        assertEquals(1, ids(f).get(1));
        for (int id : new int[] {2, 4}) {
            // Tiles 2 and 4 answer with an "Account required:" Popup.
            tap(f, id);
            Intent i = nextStarted();
            assertEquals(Popup.class.getName(), i.getComponent().getClassName());
            assertEquals("Account required:", i.getStringExtra("title"));
        }
        // This table is indexed by tile id. Tile 3 opens the adgem wall and tile 6 the offertoro
        // wall, each passing the user's token as userId.
        String[] walls = {null, null, null, "adgem", null, null, "offertoro"};
        for (int id : new int[] {3, 6}) {
            tap(f, id);
            Intent i = nextStarted();
            assertEquals(WebOffers.class.getName(), i.getComponent().getClassName());
            assertEquals(walls[id], i.getStringExtra("platform"));
            assertEquals(u.token, i.getStringExtra("userId"));
        }
        // OfferTabs' onCreate readies OfferToro for the signed-in user; attached, its premium list would stop at RequestHelper
        org.robolectric.Robolectric.buildActivity(OfferTabs.class).create();
        // Tile 5 opens OfferToro's own wall screen, and tiles 7 to 9 open a "Contact us" screen.
        tap(f, 5);
        assertEquals(com.offertoro.sdk.ui.activity.OfferToroWallActivity.class.getName(), nextStarted().getComponent().getClassName());
        for (int id = 7; id <= 9; id++) {
            tap(f, id);
            assertEquals("Contact us", nextStarted().getStringExtra("title"));
        }
        f.getView().findViewById(R.id.offers_video_start).performClick();
        // The video button reports "No ads to show" only after some delay, hence the wait.
        assertTrue(waitFor(() -> "No ads to show".equals(toast())));
    }

    @Test
    public void webOffersLoadWalls() {
        WebOffers w = open(WebOffers.class, new Intent(app, WebOffers.class).putExtra("platform", "adgem").putExtra("userId", "u7"));
        // The userId extra becomes the playerid query value for adgem and a path segment for
        // offertoro.
        assertEquals("https://api.adgem.com/v1/wall?appid=YOUR_ADGEM_APP_ID&playerid=u7",
                shadowOf((android.webkit.WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
        w = open(WebOffers.class, new Intent(app, WebOffers.class).putExtra("platform", "offertoro").putExtra("userId", "u7"));
        assertEquals("https://www.offertoro.com/ifr/show/YOUR_OFFERTORO_PUB_KEY/u7/YOUR_OFFERTORO_APP_KEY",
                shadowOf((android.webkit.WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
        // With no platform extra, WebOffers finishes at once.
        assertTrue(open(WebOffers.class).isFinishing());
        // a store link with no app to open it leaves the wall as it is
        shadowOf(app).checkActivities(true);
        android.webkit.WebView view = w.findViewById(R.id.webview);
        // The market link is reported as handled, and the wall is not closed.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "market://details?id=x"));
        assertFalse(w.isFinishing());
    }

    int count(int type) {
        int n = 0;
        // Type 1 items are gift cards and type 2 are coin rewards. The grids must match these
        // counts from the store.
        for (Store.Item i : server.store.items) if (i.type == type) n++;
        return n;
    }

    Intent tapItem(GridView g, int position) {
        g.performItemClick(null, position, position);
        Intent i = nextStarted();
        assertEquals(WdConfirm.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void rewardListsOpenWdConfirm() throws Exception {
        signIn("Bo", "bo@example.com", "secret1");
        // The "cc" value is set before the lists load, so both requests carry it.
        prefs.edit().putString("cc", "us").commit();
        Giftcards g = open(Giftcards.class);
        GridView grid = g.findViewById(R.id.rewards_gridView);
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == count(1)));
        // Position 1 of the gift card grid is "g2". WdConfirm receives its title, id and type.
        Intent i = tapItem(grid, 1);
        assertEquals("$10 Gift card", i.getStringExtra("title"));
        assertEquals("g2", i.getStringExtra("id"));
        assertEquals(1, i.getIntExtra("type", 0));

        CoinWd c = open(CoinWd.class);
        GridView cg = c.findViewById(R.id.rewards_coin_gridView);
        assertTrue(waitFor(() -> cg.getAdapter().getCount() == count(2)));
        i = tapItem(cg, 0);
        assertEquals("100 Coins to wallet", i.getStringExtra("title"));
        assertEquals("w1", i.getStringExtra("id"));
        assertEquals(2, i.getIntExtra("type", 0));
        // The withdraw button reloads the coin list, so the wait repeats before position 1 is
        // tapped.
        c.findViewById(R.id.rewards_coin_go_withdraw).performClick();
        assertTrue(waitFor(() -> cg.getAdapter().getCount() == count(2)));
        assertEquals("500 Coins to wallet", tapItem(cg, 1).getStringExtra("title"));
    }

    @Test
    public void rewardResultCodes() {
        for (Class<? extends Activity> type : List.of(Giftcards.class, CoinWd.class)) {
            Activity a = open(type);
            // Signed out, each list toasts login_first and, once finished, returns 9.
            assertEquals(app.getString(R.string.login_first), toast());
            a.finish();
            assertEquals(9, shadowOf(a).getResultCode());
            // With "reload" stored as true, the next screen returns 8 and resets the flag to
            // false.
            prefs.edit().putBoolean("reload", true).commit();
            a = open(type);
            a.finish();
            assertEquals(8, shadowOf(a).getResultCode());
            assertFalse(prefs.getBoolean("reload", true));
        }
    }

    @Test
    public void inviteCopiesAndShares() {
        // Signed out, Invite toasts login_first and finishes at once.
        assertTrue(open(Invite.class).isFinishing());
        assertEquals(app.getString(R.string.login_first), toast());

        signIn("Cy", "cy@example.com", "secret1");
        // The space and ampersand show how each share link treats the referral link.
        String link = "https://ms.example/r/a b&c";
        prefs.edit().putString("rwlink", link).commit();
        Invite v = open(Invite.class);
        assertEquals(link, v.linkText.getText().toString());
        v.findViewById(R.id.invite_e).performClick();
        // The link is copied exactly as stored and confirmed with the refcopied toast.
        assertEquals(link, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.refcopied), toast());
        // The Google and Facebook links append the referral link raw. The Twitter link
        // form-encodes it, with the space as "+" and "&" as "%26".
        String[][] shares = {{"g", "https://plus.google.com/share?url=" + link}, {"f", "https://www.facebook.com/sharer/sharer.php?u=" + link},
                {"t", "https://twitter.com/intent/tweet?text=https%3A%2F%2Fms.example%2Fr%2Fa+b%26c"}};
        for (String[] s : shares) {
            v.findViewById(s[0].equals("g") ? R.id.invite_g : s[0].equals("f") ? R.id.invite_f : R.id.invite_t).performClick();
            Intent i = nextStarted();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals(s[1], i.getDataString());
        }

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.facebook.katana.beta";
        ri.activityInfo.name = "com.facebook.Share";
        // This registers one text/plain ACTION_SEND handler, in a package starting with
        // com.facebook.katana.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, ri);
        Intent other = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // No handler exists for the Twitter package, so restrictToPackage returns false and leaves
        // the intent without a component.
        assertFalse(Invite.restrictToPackage(v, other, "com.twitter.android"));
        assertNull(other.getComponent());
        // With the handler registered, the Facebook button sends the link as text to that activity
        // instead of opening the sharer URL.
        v.findViewById(R.id.invite_f).performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("com.facebook.Share", i.getComponent().getClassName());
        assertEquals(link, i.getStringExtra(Intent.EXTRA_TEXT));
    }
}
