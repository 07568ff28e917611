/*
 * Handles a failed Volley request by having the owning RequestHelper open the store, using the
 * context given at construction.
 */
package app.feed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RateAppErrorListener implements Response.ErrorListener {
    public final RequestHelper owner;
    public final Context context;

    public RateAppErrorListener(RequestHelper requestHelper, Context context ) {
        this.owner = requestHelper;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.openStore(context);
    }
}
