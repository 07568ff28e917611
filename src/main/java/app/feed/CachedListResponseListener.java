/*
 * Fills a list with the first count answered rows of the given type, scrolls to index and hides
 * the progress bar.
 */
package app.feed;

import android.content.Context;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Response;

import org.json.JSONObject;

public class CachedListResponseListener implements Response.Listener<JSONObject> {
    public final Context context;
    public final ProgressBar progressBar;
    public final int index, type, count;
    public final ListView list;

    public CachedListResponseListener(Context context, String base, ProgressBar progressBar, int index, int type, int count, ListView list) {
        this.context = context;
        this.progressBar = progressBar;
        this.index = index;
        this.type = type;
        this.count = count;
        this.list = list;
    }

    @Override
    public void onResponse(JSONObject response) {
        ListResponseListener.show(context, list, progressBar, response.optJSONArray("rows"), type, 0, count, index);
    }
}
