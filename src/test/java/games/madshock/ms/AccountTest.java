// Account jobs: email sign-in and its checks, register, password reset, profile and its edit rules, settings.
package games.madshock.ms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.net.NetworkHelper;
import backend.Store;
import ltd.mintservice.mintreward.*;
import ltd.mintservice.mintreward.helper.Popup;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends ScreenTest {

    private Intent started;

    /**
     * waitFor polls nextStarted until it returns an intent. The intent is kept in started so
     * callers can read its extras, and the test fails if none appears in time.
     */
    private Intent waitStarted() throws InterruptedException {
        assertTrue(waitFor(() -> (started = nextStarted()) != null));
        return started;
    }

    /**
     * Only the class name of the started component is compared, so any extras on the intent are
     * ignored here.
     */
    private void assertOpens(Class<?> type) throws InterruptedException {
        assertEquals(type.getName(), waitStarted().getComponent().getClassName());
    }

    /** Requests handed to the Volley queue and not yet finished. */
    private int inFlight() {
        // The counter lives in a one-element array because the lambda cannot assign a local
        // variable.
        int[] n = {0};
        // cancelAll asks the filter about each queued request. ++n[0] < 0 is false for every count
        // reached here, so nothing is cancelled and n ends at the number of requests. With two
        // requests n goes 1 and then 2. A null queue means nothing was ever sent, so the count is
        // 0.
        if (NetworkHelper.queue != null) NetworkHelper.queue.cancelAll(r -> ++n[0] < 0);
        return n[0];
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /**
     * This fills both fields and taps the button without waiting. Callers either wait for the next
     * screen or inspect the field errors on the returned Login.
     */
    private Login login(String email, String password) {
        Login login = open(Login.class);
        type(login, R.id.login_email, email);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void signInByEmailOpensHomeAndStoresToken() throws Exception {
        // On success the token is stored under "cred" and the numeric id under "uid" as a string.
        Store.User u = server.store.add("Alice", "alice@mail.com", "secret1");
        login("alice@mail.com", "secret1");
        assertOpens(Home.class);
        assertEquals(u.token, prefs.getString("cred", null));
        assertEquals(String.valueOf(u.id), prefs.getString("uid", null));
    }

    @Test
    public void signInRefusals() throws Exception {
        server.store.add("Alice", "alice@mail.com", "secret1");
        // A wrong password starts two screens in turn: a Popup with the server's message, then
        // Forget.
        Login login = login("alice@mail.com", "secret2");
        assertOpens(Popup.class);
        assertEquals("Wrong password", started.getStringExtra("info"));
        assertOpens(Forget.class);
        // The Forget intent built by Login is kept and passed to open, so Forget starts with
        // whatever extras Login gave it.
        Intent forget = started;
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertNull(prefs.getString("cred", null));
        Forget f = open(Forget.class, forget);
        assertEquals(View.VISIBLE, f.promptHolder.getVisibility());
        f.findViewById(R.id.forget_yes).performClick();
        type(f, R.id.forget_email, "alice@mail.com");
        // The server records each reset request, and its first field is the email that was asked
        // for.
        f.findViewById(R.id.forget_retrieve).performClick();
        assertTrue(waitFor(() -> f.successHolder.getVisibility() == View.VISIBLE));
        assertEquals("alice@mail.com", server.store.resets.get(0)[0]);

        // "alice@mail" and the 5-character "abc12" are both refused on the device. Both errors
        // show at once, the button stays visible and inFlight shows that no request left.
        login = login("alice@mail", "abc12");
        assertEquals(login.getString(R.string.enteremail), error(login, R.id.login_email));
        assertEquals(login.getString(R.string.passlimit), error(login, R.id.login_password));
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertEquals(0, inFlight());
    }

    @Test
    public void registerCreatesAccountThatSignsIn() throws Exception {
        Register reg = open(Register.class);
        type(reg, R.id.reg_name, "Bob");
        type(reg, R.id.reg_email, "bob@mail.com");
        type(reg, R.id.reg_pass1, "secret1");
        type(reg, R.id.reg_pass2, "secret1");
        reg.submitButton.performClick();
        assertOpens(Home.class);
        Store.User u = server.store.byEmail("bob@mail.com");
        assertEquals("Bob", u.name);
        assertEquals(u.token, prefs.getString("cred", null));
        // Clearing the preferences signs out, so the login that follows shows the server kept the
        // registered password.
        prefs.edit().clear().commit();
        login("bob@mail.com", "secret1");
        assertOpens(Home.class);
    }

    @Test
    public void registerChecksAllFieldsAtOnce() throws Exception {
        Register reg = open(Register.class);
        // A 2-character name, an email with a leading word and a space, and a 5-character password
        // each fail, and a regfail toast sums up the submit.
        type(reg, R.id.reg_name, "ab");
        type(reg, R.id.reg_email, "see bob@mail.com");
        type(reg, R.id.reg_pass1, "abc12");
        reg.submitButton.performClick();
        assertEquals(reg.getString(R.string.namelimit), error(reg, R.id.reg_name));
        assertEquals(reg.getString(R.string.enteremail), error(reg, R.id.reg_email));
        assertEquals(reg.getString(R.string.passlimit), error(reg, R.id.reg_pass1));
        assertEquals(reg.getString(R.string.regfail), toast());
        // upper bounds: 16-char name and 21-char password fail, a valid email clears its error
        type(reg, R.id.reg_name, "abcdefghijklmnop");
        type(reg, R.id.reg_email, "bob@mail.com");
        type(reg, R.id.reg_pass1, "abcdefghijklmnopqrstu");
        reg.submitButton.performClick();
        assertNotNull(error(reg, R.id.reg_name));
        assertNull(error(reg, R.id.reg_email));
        assertNotNull(error(reg, R.id.reg_pass1));
        assertEquals(View.VISIBLE, reg.submitButton.getVisibility());
        assertEquals(0, inFlight());
        assertTrue(server.store.users.isEmpty());
    }

    @Test
    public void forgetRefusesBadEmail() {
        Forget f = open(Forget.class);
        f.findViewById(R.id.forget_yes).performClick();
        type(f, R.id.forget_email, "alice@mail");
        // Forget reports a bad email with a toast rather than a field error, and its input section
        // stays shown.
        f.findViewById(R.id.forget_retrieve).performClick();
        assertEquals(f.getString(R.string.enteremail), toast());
        assertEquals(View.VISIBLE, f.inputHolder.getVisibility());
        assertEquals(0, inFlight());
    }

    private Profile profile(Store.User u) throws InterruptedException {
        Profile p = open(Profile.class);
        // The wait ends only when the profile request has finished as well as filled the name, so
        // inFlight counts in later steps start from zero.
        assertTrue(waitFor(() -> p.nameText.getText().toString().equals(u.name) && inFlight() == 0));
        return p;
    }

    private void submit(Profile p, int button, String text, String again) {
        // The change button opens an AlertDialog, and the latest one is taken so its positive
        // button can be clicked after the fields are filled.
        p.findViewById(button).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        p.editInput.setText(text);
        // Only the password change has a second field, and callers pass null for the others.
        if (again != null) p.secondEditInput.setText(again);
        // idle runs every task already queued on the main looper before the positive button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // runs only the Submit message, so no answer can arrive before inFlight() is read
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test
    public void profileShowsAccountAndSavesName() throws Exception {
        Store.User u = signIn("Alice", "alice@mail.com", "secret1");
        Profile p = profile(u);
        assertEquals(String.valueOf(u.id), p.idText.getText().toString());
        assertEquals("alice@mail.com", p.emailText.getText().toString());
        // The new name must show on screen and also reach the store's user record.
        submit(p, R.id.profile_name_change, "Alicia", null);
        assertTrue(waitFor(() -> p.nameText.getText().toString().equals("Alicia")));
        assertEquals("Alicia", u.name);
    }

    @Test
    public void profileFieldRules() throws Exception {
        Store.User u = signIn("Alice", "alice@mail.com", "secret1");
        Profile p = profile(u);
        // Each refused edit shows a toast. A 2-character name, mismatched passwords and a
        // 5-character password all leave the account unchanged.
        submit(p, R.id.profile_name_change, "Al", null);
        assertEquals(p.getString(R.string.namelimit), toast());
        submit(p, R.id.profile_password_change, "secret9", "secret8");
        assertEquals(p.getString(R.string.pass_not_match), toast());
        submit(p, R.id.profile_password_change, "abc12", "abc12");
        assertEquals(p.getString(R.string.passlimit), toast());
        // An avatar link ending in .bmp starts no request and no screen.
        submit(p, R.id.profile_avatar_edit, "http://127.0.0.1/a.bmp", null);
        assertEquals(0, inFlight());
        assertNull(nextStarted());
        assertEquals("Alice", u.name);
        assertEquals("secret1", u.password);
    }

    @Test
    public void settingsNotificationAndLogout() throws Exception {
        Settings s = open(Settings.class);
        CheckBox box = s.findViewById(R.id.settings_notification_checkbox);
        // The box starts checked, and clicking it stores false under "notif".
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(prefs.getBoolean("notif", true));
        assertEquals(View.GONE, s.findViewById(R.id.settings_logout).getVisibility());
        // After sign-in, a new Settings screen reads the saved false value and shows the logout
        // button that was hidden while signed out.
        signIn("Alice", "alice@mail.com", "secret1");
        s = open(Settings.class);
        assertFalse(((CheckBox) s.findViewById(R.id.settings_notification_checkbox)).isChecked());
        assertEquals(View.VISIBLE, s.findViewById(R.id.settings_logout).getVisibility());
    }

    @Test
    public void providerSignInAnswersCancelled() throws Exception {
        Login login = open(Login.class);
        login.findViewById(R.id.login_g).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        // Google sign-in is started for a result with request code 231. A cancelled result shows a
        // toast starting with the login_error text.
        assertEquals(231, google.requestCode);
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        assertTrue(toast().startsWith(login.getString(R.string.login_error)));

        login.findViewById(R.id.login_f).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(com.facebook.FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // A cancelled Facebook result leaves the Login screen open.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, new Intent());
        assertFalse(login.isFinishing());
    }
}
