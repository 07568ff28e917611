/*
 * Adds the server's ad-link banners ({"banners": [{title, image, url}]}) to a grid's ItemAdapter;
 * tapping one opens its link through a chooser.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.NetworkHelper;

/**
 * Static helper for a grid that is already backed by an ItemAdapter. It installs a click handler
 * that opens the tapped item's link, then sends a GET to base + "/api/banners" and appends one
 * ListItem per banner to the adapter's own list. The handler also covers items already in the
 * grid; those without a link do nothing when tapped.
 */
public class LinkBanners {

    public static void adsLinksBanner(final Activity activity, final GridView grid, String base, final String chooserTitle,
                                      Class lockedClass) {
        // The cast expects the grid's adapter to be an ItemAdapter; any other adapter throws
        // ClassCastException here.
        final ItemAdapter adapter = (ItemAdapter) grid.getAdapter();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String link = adapter.getItem(position).link;
                if (link != null) {
                    activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), chooserTitle));
                }
            }
        });
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(new JsonObjectRequest(Request.Method.GET,
                base + "/api/banners", (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray banners = response.optJSONArray("banners");
                for (int i = 0; banners != null && i < banners.length(); i++) {
                    JSONObject b = banners.optJSONObject(i);
                    // Ids are "banner" plus the array index, so the third banner gets "banner2";
                    // amount and points stay empty.
                    ListItem item = new ListItem("banner" + i, b.optString("title"), "", "", b.optString("image"));
                    item.link = b.optString("url");
                    adapter.items.add(item);
                }
                // Notified once after the loop, even when "banners" is missing and nothing was
                // added.
                adapter.notifyDataSetChanged();
            }
        }, new LockedRedirect(activity, lockedClass)));
    }
}
