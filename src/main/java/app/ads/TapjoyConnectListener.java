/*
 * After a Tapjoy connect: on success it sets the user ID from OfferwallLauncher.tapjoyUserId.
 * Only once that succeeds does it bind the activity and request content for placementName with a
 * TapjoyPlacementListener. Each failure closes waitDialog, and a user-ID failure also shows a
 * message through showMessage.
 */
package app.ads;

import android.app.Activity;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.Tapjoy;

public final class TapjoyConnectListener implements TJConnectListener {
    public final Activity activity;
    public final String placementName;

    public TapjoyConnectListener(Activity activity, String placementName) {
        this.activity = activity;
        this.placementName = placementName;
    }

    public void onConnectSuccess() {
        Tapjoy.setUserID(OfferwallLauncher.tapjoyUserId, new TJSetUserIDListener() {
            public void onSetUserIDSuccess() {
                TapjoyPlacementListener listener = new TapjoyPlacementListener(activity);
                Tapjoy.setActivity(activity);
                // The placement request is made inside the user-ID callback, so the ID is set
                // before any content is asked for.
                TJPlacement p = Tapjoy.getPlacement(placementName, listener);
                /* DOCUMENT: Reklam talep etmesi icin istek gonderiliyor. */
                p.requestContent();
            }

            public void onSetUserIDFailure(String error) {
                OfferwallLauncher.waitDialog.dismiss();
                OfferwallLauncher.showMessage(activity, "User ID didn't set");
            }
        });
    }

    public void onConnectFailure() {
        OfferwallLauncher.waitDialog.dismiss();
    }
}
