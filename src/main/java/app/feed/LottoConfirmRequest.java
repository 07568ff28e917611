/*
 * Buys a lotto ticket for the pick in its URL (POST, with the user's token).
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class LottoConfirmRequest extends AuthorizedJsonRequest {

    public LottoConfirmRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(Method.POST, url, null, listener, errorListener, token);
    }
}
