/*
 * An error listener for a lookup whose failure shows nothing.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NoopResponseListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
