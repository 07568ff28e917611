/*
 * The offer list request: sends {"count": batchSize} with the user's token, skips Volley's cache
 * when reload is set, and adds itself to the given queue.
 */
package app.feed;

import com.android.volley.RequestQueue;

import java.util.Collections;

import org.json.JSONObject;

public class JsonRequest extends AuthorizedJsonRequest {

    public JsonRequest(Flags flags, RequestQueue queue, int method, String url, int batchSize, boolean reload,
                       OfferSuccessListener listener, OfferErrorListener errorListener) {
        super(method, url, new JSONObject(Collections.singletonMap("count", batchSize)), listener, errorListener, flags.userId);
        setShouldCache(!reload);
        queue.add(this);
    }
}
