/*
 * The Locked screen's retry: the same session request as Splash's.
 */
package app.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public class RetryRequest extends JsonBodyRequest {
    public RetryRequest(String url, JSONObject body, Response.Listener<String> listener,
                        Response.ErrorListener errorListener, String token) {
        super(url, body, listener, errorListener, token);
    }
}
