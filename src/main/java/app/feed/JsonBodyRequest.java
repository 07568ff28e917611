/*
 * Posts a JSON body with the stored token ("Authorization: Bearer <token>") and delivers the
 * answer as text (Splash's session request).
 */
package app.feed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request used for a session POST. The constructor turns the body into a string once and fixes the
 * method to POST. parseNetworkResponse hands the raw reply bytes to the listener as UTF-8 text,
 * with cache headers parsed from the reply. getHeaders adds the bearer header on top of whatever
 * the superclass returns.
 */
public class JsonBodyRequest extends JsonRequest<String> {
    public final String token;

    public JsonBodyRequest(String url, JSONObject body, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, String token) {
        super(Method.POST, url, body.toString(), listener, errorListener);
        this.token = token;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The superclass headers are copied into a new map, so adding Authorization leaves the
        // returned map untouched. A null or empty token sends no Authorization header at all.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (token != null && !token.isEmpty()) headers.put("Authorization", "Bearer " + token);
        return headers;
    }
}
