/*
 * Hands the polled state to the callback; a refusal is shown as a toast.
 */
package app.feed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public class StateResponseListener implements Response.Listener<JSONObject> {
    public final Context context;
    public final StateCallback callback;

    public StateResponseListener(Context context, String base, StateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("error")) {
            Toast.makeText(context, response.optString("error"), Toast.LENGTH_LONG).show();
        } else {
            callback.onState(response);
        }
    }
}
