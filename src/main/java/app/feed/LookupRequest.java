/*
 * The signed-in GET request of RequestHelper's lookup call.
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class LookupRequest extends AuthorizedJsonRequest {
    public LookupRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String token) {
        super(Method.GET, url, null, listener, errorListener, token);
    }
}
