/*
 * The signed-in GET request of RequestHelper's info call.
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class InfoRequest extends AuthorizedJsonRequest {
    public InfoRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(Method.GET, url, null, listener, errorListener, token);
    }
}
