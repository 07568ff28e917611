/*
 * State of an offer or reward list: the adapter and the list it is built on, preferences, the
 * decrypted stored values and the queue. loadOffers fills the offer list; loadItems fills a reward
 * grid. keys holds names read by position; fallThrough and active gate fall-through and loop-break
 * paths elsewhere and stay false.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.NetworkHelper;
import app.ui.AppConfig;

public class Flags {

    public static boolean fallThrough, active;

    /** Names read by position: 19 prefs file, 23/12 pref keys, 31/16/22 stored values, 35 offers path, 39 default count. */
    public static final String[] keys = new String[40];

    static {
        keys[12] = "offer_cipher";
        keys[16] = "secondary";
        keys[19] = "offers";
        keys[22] = "count";
        keys[23] = "offer_key";
        keys[31] = "primary";
        keys[35] = "/api/offers";
        keys[39] = "0";
    }

    public ItemAdapter adapter;
    public final List<ListItem> offerList = new ArrayList<>();
    public SharedPreferences storage, prefs;
    public String storedKey, mode, userId, cipherKey, primaryValue, secondaryValue;
    public Class targetClass;
    public Context context;
    public ProgressBar progressBar;
    public int batchSize, storedCount;
    public boolean reloadEnabled;
    public RequestQueue queue;

    /** Loads the offer list from the server into offerList. */
    public void loadOffers() {
        queue.add(new JsonObjectRequest(Request.Method.GET, AppConfig.siteUrl + keys[35], (JSONObject) null,
                new OfferSuccessListener(this), new OfferErrorListener(this)));
    }

    /** Fills the grid with the server's reward items of the given type (0, 1 or 2). */
    public void loadItems(String base, Activity activity, int rowLayout, int titleId, int imgId, int amtId, int ptsId,
                          GridView grid, final ProgressBar progressBar, Class lockedClass, String token, int mode) {
        context = activity;
        this.progressBar = progressBar;
        targetClass = lockedClass;
        queue = NetworkHelper.getRequestQueue(activity.getApplicationContext());
        grid.setAdapter(adapter = new ItemAdapter(activity, offerList, rowLayout, titleId, imgId, amtId, ptsId));
        String url = base + "/api/items?type=" + mode + "&cc=" + Uri.encode(token);
        queue.add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray items = response.optJSONArray("items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject o = items.optJSONObject(i);
                    offerList.add(new ListItem(o.optString("id"), o.optString("name"), o.optString("amount"),
                            o.optString("points"), o.optString("image")));
                }
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }
        }, new OfferErrorListener(this)));
    }
}
