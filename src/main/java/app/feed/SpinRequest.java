/*
 * GET of a spin's answer with the user's token (Tripler's spin, RequestHelper.prepareSpin).
 */
package app.feed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class SpinRequest extends AuthorizedJsonRequest {

    public SpinRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                       String token) {
        super(Request.Method.GET, url, null, listener, errorListener, token);
    }
}
