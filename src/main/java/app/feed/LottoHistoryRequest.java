/*
 * Asks for the user's lotto tickets and balance (GET, with the user's token).
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class LottoHistoryRequest extends AuthorizedJsonRequest {

    public LottoHistoryRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(Method.GET, url, null, listener, errorListener, token);
    }
}
