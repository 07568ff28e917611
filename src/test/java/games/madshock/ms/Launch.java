/*
 * Starts the app under Robolectric, as a person would open it: the replacement backend from
 * stubs/ runs on this machine, AppConfig.siteUrl points at it, the manifest's launcher activity
 * (or the one named by -Dscreen=CLASS) starts, and the text the screen shows is printed.
 * Run: mvn -q test -Dtest=Launch [-Dscreen=ltd.mintservice.mintreward.Login]
 */
package games.madshock.ms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.AppConfig;
import backend.RewardsServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void open() throws Exception {
        // The server runs on this machine, and every request the app builds goes to its url.
        RewardsServer server = RewardsServer.start();
        AppConfig.siteUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "");
        // With no -Dscreen given, the launcher intent from the manifest is used. Otherwise the
        // named class must exist or forName throws.
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen));
        // asSubclass throws if the named class is not an Activity, which fails the run before any
        // screen is built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = null;
        try {
            // setup takes the activity through create, start and resume.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Fifty rounds each move the looper clock by 100 ms and sleep 20 ms. That gives about
            // five seconds of screen time and one second of real time for the server's answers to
            // arrive.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        } catch (Throwable t) {
            // A failure is printed instead of failing the test, so whatever the screen managed to
            // show is still printed below.
            System.out.println("Stopped: " + t);
        }
        System.out.println("== " + type.getName());
        if (activity != null) print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) System.out.println("Opens: " + next.getComponent() + " " + next.getExtras());
        server.stop();
    }

    private static void print(View view) {
        // A hidden view and its whole subtree are skipped. Visible text is printed depth-first in
        // child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
