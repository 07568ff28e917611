/*
 * The signed-in request of RequestHelper's list call.
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Passes a null body to AuthorizedJsonRequest, together with the caller's method, url and token.
 */
public class ListRequest extends AuthorizedJsonRequest {
    public ListRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, null, listener, errorListener, token);
    }
}
