/*
 * Follows one Tapjoy placement from request to display for an activity, and closes the e_3 dialog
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
            r1.l.a.a.a.i.a.e_3.dismiss();
            r1.l.a.a.a.i.a.h(activity,"Ad not available");
        }
    }

    public void onRequestFailure(TJPlacement placement, TJError error) {
        // The TJError message is passed to h as the shown text.
        r1.l.a.a.a.i.a.e_3.dismiss();
        r1.l.a.a.a.i.a.h(activity, error.message);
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
        r1.l.a.a.a.i.a.e_3.dismiss();
    }

    public void onContentShow(TJPlacement placement) {

    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {

    }

    public void onClick(TJPlacement placement) {

    }
}
