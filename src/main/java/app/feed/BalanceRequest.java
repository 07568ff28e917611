/*
 * Asks for the scratch player's balance, unit cost and base cost (GET, with the user's token).
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class BalanceRequest extends AuthorizedJsonRequest {

    public BalanceRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(Method.GET, url, null, listener, errorListener, token);
    }
}
