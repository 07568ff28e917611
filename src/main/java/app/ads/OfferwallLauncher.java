/*
 * The app's own offerwall helpers: openTapjoyPlacement opens a Tapjoy placement behind the wait
 * dialog waitDialog, setUpOfferToro readies the OfferToro SDK for OfferTabs with the app's keys and
 * the user, and showMessage shows a message on the UI thread.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import com.offertoro.sdk.OTOfferWallSettings;
import com.offertoro.sdk.sdk.OffersInit;
import com.tapjoy.Tapjoy;

import app.feed.ApiClient;

import games.madshock.ms.R;

public class OfferwallLauncher {

    /** The Tapjoy wait dialog that the Tapjoy listeners close, and the user id they set. */
    public static ProgressDialog waitDialog;
    public static String tapjoyUserId;
    /** The app's Tapjoy SDK key, a placeholder until an account is set up. */
    public static final String TAPJOY_SDK_KEY = "YOUR_TAPJOY_SDK_KEY";

    public static void openTapjoyPlacement(Activity activity, String placement) {
        waitDialog = ProgressDialog.show(activity, "", "Please wait...", true, true);
        tapjoyUserId = ApiClient.readStoredToken(activity);
        Tapjoy.connect(activity.getApplicationContext(), TAPJOY_SDK_KEY, null,
                new TapjoyConnectListener(activity, placement));
    }

    public static void setUpOfferToro(Activity activity) {
        OTOfferWallSettings settings = OTOfferWallSettings.getInstance();
        settings.appId = activity.getString(R.string.Offertoro_APP_KEY);
        settings.secretKey = activity.getString(R.string.Offertoro_PUB_KEY);
        settings.userId = ApiClient.readStoredToken(activity);
        OffersInit.getInstance().create(activity);
    }

    public static void showMessage(Activity activity, String message) {
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }
}
