/*
 * Follows one Tapjoy placement from request to display for an activity, and closes the waitDialog
 * on every end path: no content, failure, or content ready. The purchase, reward, show, dismiss
 * and click callbacks do nothing.
 */
package app.ads;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

public final class TapjoyPlacementListener implements TJPlacementListener {
    public final Activity activity;

    public TapjoyPlacementListener(Activity activity) {
        this.activity = activity;
    }

    public void onRequestSuccess(TJPlacement placement) {
        // A successful request with content does nothing here; the dialog stays up until
        // onContentReady fires and shows the content.
        if (!placement.isContentAvailable()) {
            OfferwallLauncher.waitDialog.dismiss();
            OfferwallLauncher.showMessage(activity,"Ad not available");
        }
    }

    public void onRequestFailure(TJPlacement placement, TJError error) {
        // The TJError message is passed to showMessage as the shown text.
        OfferwallLauncher.waitDialog.dismiss();
        OfferwallLauncher.showMessage(activity, error.message);
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

    }

    public void onContentReady(TJPlacement placement) {
        /* DOCUMENT: Tapjoy reklamini gostermesi icin istek gonderiliyor. */
        placement.showContent();
        /* DOCUMENT: Yukleniyor diyalogu kapatiliyor. */
        OfferwallLauncher.waitDialog.dismiss();
    }

    public void onContentShow(TJPlacement placement) {

    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {

    }

    public void onClick(TJPlacement placement) {

    }
}
