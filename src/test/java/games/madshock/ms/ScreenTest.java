/*
 * Base of the screen tests: runs the replacement backend from stubs/ on this machine, points
 * AppConfig.siteUrl at it, and lets the main looper work while the app waits for answers.
 */
package games.madshock.ms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.net.NetworkHelper;
import app.ui.AppConfig;
import backend.RewardsServer;
import backend.Store;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected RewardsServer server;
    protected Application app;
    protected SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = RewardsServer.start();
        AppConfig.siteUrl = server.url();
        NetworkHelper.queue = null;
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void stopServer() {
        if (NetworkHelper.queue != null) NetworkHelper.queue.stop();
        server.stop();
    }

    /** An account on the server, signed in on the device as ApiClient.signedIn stores it. */
    protected Store.User signIn(String name, String email, String password) {
        Store.User user = server.store.add(name, email, password);
        prefs.edit().putString("cred", user.token).putString("uid", String.valueOf(user.id)).commit();
        return user;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /** Lets the main looper and the network work until the condition holds (5 s at most). */
    protected boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
