/*
 * Buys a scratch round at the blessing level and multiplier in its URL (POST, with the user's token).
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class ScratchRequest extends AuthorizedJsonRequest {

    public ScratchRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(Method.POST, url, null, listener, errorListener, token);
    }
}
