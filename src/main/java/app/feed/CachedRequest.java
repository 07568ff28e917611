/*
 * A JSON request that adds itself to the given queue and keeps its answer cached for the given
 * minutes; refresh drops a cached answer first.
 */
package app.feed;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class CachedRequest extends JsonObjectRequest {
    public final long minutes;

    public CachedRequest(RequestQueue queue, int method, String url, long minutes, boolean refresh,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, (JSONObject) null, listener, errorListener);
        this.minutes = minutes;
        if (refresh) queue.getCache().remove(getCacheKey());
        queue.add(this);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> parsed = super.parseNetworkResponse(response);
        if (parsed.cacheEntry != null) {
            parsed.cacheEntry.ttl = parsed.cacheEntry.softTtl = System.currentTimeMillis() + minutes * 60000;
        }
        return parsed;
    }
}
