/*
 * Asks for the lotto info: points, ticket cost, tickets left and the previous winning number (GET, with the user's token).
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class LottoInfoRequest extends AuthorizedJsonRequest {

    public LottoInfoRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(Method.GET, url, null, listener, errorListener, token);
    }
}
