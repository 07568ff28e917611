/*
 * Runs after a Tapjoy connect attempt. On success it sets the user ID from r1.l.a.a.a.i.a.d_3.
 * Only once that succeeds does it bind the activity and request content for placementName with a
 * TapjoyPlacementListener. Each failure closes the dialog e_3, and a user-ID failure also shows a
 * message through h.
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
        Tapjoy.setUserID(r1.l.a.a.a.i.a.d_3, new TJSetUserIDListener() {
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
                r1.l.a.a.a.i.a.e_3.dismiss();
                r1.l.a.a.a.i.a.h(activity, "User ID didn't set");
            }
        });
    }

    public void onConnectFailure() {
        r1.l.a.a.a.i.a.e_3.dismiss();
    }
}
