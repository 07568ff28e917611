/*
 * GET of Tripler's chances (chances, balance, bet, multiplier, reset) with the user's token.
 */
package app.feed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class ChancesRequest extends AuthorizedJsonRequest {

    public ChancesRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                          String token) {
        super(Request.Method.GET, url, null, listener, errorListener, token);
    }
}
