// Helper screens: popups, instructions, support form, locked reasons, push messages, Unity games.
package games.madshock.ms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.support.ticket.TicketCreateFragment;

import backend.Store;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.internal.CreateShortDynamicLinkImpl;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.google.firebase.messaging.RemoteMessage;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import ltd.mintservice.mintreward.games.Tanks;
import ltd.mintservice.mintreward.games.Thief;
import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.NService;
import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.helper.PopupRwd;
import ltd.mintservice.mintreward.support.Instruction;
import ltd.mintservice.mintreward.support.Support;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test opens one helper screen or service and checks what it leaves behind: shown text, view
 * visibility, started activities, notifications, toasts or stored preferences.
 */
public class ScreensTest extends ScreenTest {

    /**
     * Casts the found view to TextView and returns its text as a String; a missing id gives a
     * NullPointerException, and a view that is not a TextView gives a ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends only an ACTION_DOWN with times 0 and no matching up, so the screens tested with it
     * must respond on down.
     */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void popupsShowTextAndWaitBeforeClosing() {
        // Both extras carry HTML; the asserts expect tags stripped and &amp; decoded.
        Popup p = open(Popup.class, new Intent(app, Popup.class).putExtra("title", "<b>Hi</b>").putExtra("info", "A &amp; <i>B</i>"));
        assertEquals("Hi", text(p, R.id.popup_title));
        assertEquals("A & B", text(p, R.id.popup_details));
        // startTime is shifted back instead of waiting: a touch 1 s after opening is ignored and
        // one at 2.1 s closes the popup, so the minimum wait lies between those two ages.
        p.startTime = System.currentTimeMillis() - 1000;
        touch(p.findViewById(R.id.popop_layout));
        assertFalse(p.isFinishing());
        p.startTime -= 1100;
        touch(p.findViewById(R.id.popop_layout));
        assertTrue(p.isFinishing());
        PopupRwd r = open(PopupRwd.class, new Intent(app, PopupRwd.class).putExtra("info", "50 points"));
        assertEquals("50 points", text(r, R.id.popup_rewards_amount));
    }

    @Test
    public void instructionShowsImagePerType() throws Exception {
        // images and types are parallel arrays; index k pairs a type extra with its expected
        // drawable.
        int[] images = {R.drawable.instruction_scratcher, R.drawable.instruction_wheel, R.drawable.instruction_offer};
        String[] types = {"scratcher", "wheel", "offer"};
        for (int k = 0; k < 3; k++) {
            Instruction s = open(Instruction.class, new Intent(app, Instruction.class).putExtra("type", types[k]));
            // The image arrives asynchronously, so waitFor polls until a BitmapDrawable is set;
            // the shadow's getCreatedFromResId then tells which resource it was decoded from.
            assertTrue(waitFor(() -> s.instructionImage.getDrawable() instanceof BitmapDrawable));
            assertEquals(images[k], shadowOf(((BitmapDrawable) s.instructionImage.getDrawable()).getBitmap()).getCreatedFromResId());
            assertFalse(s.isFinishing());
        }
        assertTrue(open(Instruction.class).isFinishing());
    }

    @Test
    public void supportShowsTicketForm() {
        Support s = open(Support.class, new Intent(app, Support.class).putExtra("type", 2));
        // With type 2, Support must attach a TicketCreateFragment to support_frameLayout, whose
        // view is the container's first child and holds the send button.
        TicketCreateFragment f = (TicketCreateFragment) ((FragmentActivity) s).getSupportFragmentManager().findFragmentById(R.id.support_frameLayout);
        assertSame(f.getView(), ((android.view.ViewGroup) s.findViewById(R.id.support_frameLayout)).getChildAt(0));
        assertNotNull(f.getView().findViewById(R.id.ticket_create_send));
    }

    Locked locked(String reason) {
        return open(Locked.class, new Intent(app, Locked.class).putExtra("reason", reason));
    }

    @Test
    public void lockedShowsReason() {
        Locked l = locked("con");
        assertEquals(View.VISIBLE, l.findViewById(R.id.locked_connection_holder).getVisibility());
        // assertNotEquals with VISIBLE passes for both GONE and INVISIBLE, so either way of hiding
        // is accepted.
        assertNotEquals(View.VISIBLE, l.findViewById(R.id.locked_warning).getVisibility());
        l = locked("lok");
        assertEquals(View.VISIBLE, l.findViewById(R.id.locked_warning).getVisibility());
        assertNotEquals(View.VISIBLE, l.findViewById(R.id.locked_update).getVisibility());
        l = locked("update");
        assertEquals(View.VISIBLE, l.findViewById(R.id.locked_update).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.locked_update_bg).getVisibility());
        assertNotEquals(View.VISIBLE, l.findViewById(R.id.locked_connection_holder).getVisibility());
    }

    /**
     * Replaces the ActivityManager's process list with this app's process alone at the given
     * importance; the foreground and cached runs below show NService choosing a popup or a
     * notification by it.
     */
    void running(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
    }

    @Test
    public void nServiceOpensPopupsOrNotifies() {
        NService s = Robolectric.setupService(NService.class);
        running(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // A body "<n>-mpts-" opens PopupRwd with "<n> points" and "-mptc-" gives "<n> coins"; any
        // other message opens Popup with its first argument as title and its body as info.
        s.onMessageReceived(new RemoteMessage("T", "12-mpts-"));
        Intent i = nextStarted();
        assertEquals(PopupRwd.class.getName(), i.getComponent().getClassName());
        assertEquals("12 points", i.getStringExtra("info"));
        s.onMessageReceived(new RemoteMessage("T", "7-mptc-"));
        assertEquals("7 coins", nextStarted().getStringExtra("info"));
        s.onMessageReceived(new RemoteMessage("News", "Hello"));
        i = nextStarted();
        assertEquals(Popup.class.getName(), i.getComponent().getClassName());
        assertEquals("News", i.getStringExtra("title"));
        assertEquals("Hello", i.getStringExtra("info"));

        // With the process cached, the same reward starts no screen and posts exactly one
        // notification worded "You received 12 points".
        running(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        s.onMessageReceived(new RemoteMessage("T", "12-mpts-"));
        assertNull(nextStarted());
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("You received 12 points", shadowOf(shown.get(0)).getContentText().toString());
    }

    @Test
    public void unityGamesNeedLogin() {
        // Unity reads its own preferences file, named after the package plus ".v2.playerprefs";
        // the game screens must copy the token and the game name into it.
        SharedPreferences unity = app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        assertTrue(open(Tanks.class).isFinishing());
        assertEquals("Please Login first", toast());
        assertNull(nextStarted());
        String token = signIn("Di", "di@example.com", "secret1").token;
        Class<?>[] games = {Tanks.class, Thief.class};
        for (Class<?> g : games) {
            open(g.asSubclass(Activity.class));
            assertEquals(token, unity.getString("cred", null));
            // game is the lowercased simple class name, so Tanks gives "tanks" and Thief gives
            // "thief".
            assertEquals(g.getSimpleName().toLowerCase(), unity.getString("game", null));
            assertEquals(UnityPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        // Once the device token is removed, Thief is refused again, and the token copied earlier
        // is gone from the Unity file too.
        prefs.edit().remove("cred").commit();
        open(Thief.class);
        assertEquals("Please Login first", toast());
        assertNull(unity.getString("cred", null));
    }

    @Test
    public void inviteLinkIsReadOrItsFailureShown() {
        // The iby query value of the opened link is stored as rfb before Splash is started.
        ltd.mintservice.mintreward.helper.Dlink dlink = open(ltd.mintservice.mintreward.helper.Dlink.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://invite.example/?iby=abc")));
        assertEquals("abc", prefs.getString("rfb", null));
        assertEquals(ltd.mintservice.mintreward.Splash.class.getName(),
                shadowOf(dlink).getNextStartedActivity().getComponent().getClassName());

        // records the link that Dlink asks the dynamic links service to shorten
        List<android.os.Bundle> asked = new java.util.ArrayList<>();
        // The swapped-in instance hands each call on to super.doWrite after recording it;
        // resetting the field to null right after Invite opens limits the swap to that screen.
        ReflectionHelpers.setStaticField(FirebaseDynamicLinks.class, "instance", new FirebaseDynamicLinksImpl(new GoogleApi<Api.ApiOptions.NoOptions>() {
            @Override
            public <R> Task<R> doWrite(TaskApiCall<R> call) {
                if (call instanceof CreateShortDynamicLinkImpl) asked.add(((CreateShortDynamicLinkImpl) call).parameters.getBundle("parameters"));
                return super.doWrite(call);
            }
        }, null));
        Store.User ann = signIn("Ann", "ann@mail.com", "secret1");
        ltd.mintservice.mintreward.Invite invite = open(ltd.mintservice.mintreward.Invite.class);
        ReflectionHelpers.setStaticField(FirebaseDynamicLinks.class, "instance", null);
        // The long link sent for shortening carries the signed-in user's id as iby.
        assertEquals("https://rewards.example/?iby=" + ann.id, asked.get(0).getParcelable("link").toString());
        // The request yields no short link in this setup, so Invite shows its failure text and
        // keeps link null.
        assertTrue(invite.linkText.getText().toString().startsWith("Could not create the link"));
        assertNull(invite.link);
        // Tapping invite_e before a link exists only shows a toast, and nothing is stored under
        // rwlink.
        invite.findViewById(R.id.invite_e).performClick();
        assertEquals("Link not yet ready", toast());
        assertNull(prefs.getString("rwlink", null));
    }

    @Test
    public void sessionOpensTermsUntilAccepted() {
        Activity a = open(Popup.class);
        // An empty JSON reply opens Terms while tos is unset, and opens Home once tos is true; the
        // other constructor arguments stay the same.
        new app.feed.SessionResponseListener(prefs, a, Locked.class, null, "us", ltd.mintservice.mintreward.Home.class, null).onResponse("{}");
        assertEquals(ltd.mintservice.mintreward.Terms.class.getName(), nextStarted().getComponent().getClassName());
        prefs.edit().putBoolean("tos", true).commit();
        new app.feed.SessionResponseListener(prefs, a, Locked.class, null, "us", ltd.mintservice.mintreward.Home.class, null).onResponse("{}");
        assertEquals(ltd.mintservice.mintreward.Home.class.getName(), nextStarted().getComponent().getClassName());
        prefs.edit().putBoolean("tos", false).commit();
        // With tos false, the four-argument listener sends a reply that has an error field to
        // Login, its third argument.
        new app.feed.SessionResponseListener(a, ltd.mintservice.mintreward.Home.class, ltd.mintservice.mintreward.Login.class, prefs).onResponse("{\"error\":\"x\"}");
        assertEquals(ltd.mintservice.mintreward.Login.class.getName(), nextStarted().getComponent().getClassName());
    }
}
