/*
 * The offer list could not be loaded: hides the progress bar and opens flags.targetClass (the
 * Locked screen) with reason "con".
 */
package app.feed;

import android.view.View;

import com.android.volley.VolleyError;

public class OfferErrorListener extends LockedRedirect {

    public final Flags flags;

    public OfferErrorListener(Flags flags) {
        super(flags.context, flags.targetClass);
        this.flags = flags;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        flags.progressBar.setVisibility(View.GONE);
        super.onErrorResponse(error);
    }
}
