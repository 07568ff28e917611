/*
 * Fills flags.offerList from the server's {"offers": [{title, description, points, image}]},
 * refreshes the adapter built on that list and hides the progress bar.
 */
package app.feed;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferSuccessListener implements Response.Listener<JSONObject> {

    public final Flags flags;

    public OfferSuccessListener(Flags flags) {
        this.flags = flags;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray offers = response.optJSONArray("offers");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            JSONObject o = offers.optJSONObject(i);
            flags.offerList.add(new ListItem(String.valueOf(i), o.optString("title"), o.optString("description"),
                    o.optString("points"), o.optString("image")));
        }
        flags.adapter.notifyDataSetChanged();
        flags.progressBar.setVisibility(View.GONE);
    }
}
