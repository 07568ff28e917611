/*
 * Shows the posted page's answered rows (offset to offset+limit, no further than total) and
 * scrolls to index; an answer that is not a list opens the given screen (Locked).
 */
package app.feed;

import android.content.Context;
import android.widget.ListView;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PageResponseListener implements Response.Listener<String> {
    public final int total, offset, limit, index;
    public final Context context;
    public final ListView list;
    public final Class targetClass;

    public PageResponseListener(int total, int offset, int limit, Context context, int index, ListView list, Class targetClass) {
        this.total = total;
        this.offset = offset;
        this.limit = limit;
        this.context = context;
        this.index = index;
        this.list = list;
        this.targetClass = targetClass;
    }

    @Override
    public void onResponse(String text) {
        try {
            ListResponseListener.show(context, list, null, new JSONObject(text).getJSONArray("rows"), -1, offset, Math.min(offset + limit, total), index);
        } catch (JSONException e) {
            new LockedRedirect(context, targetClass).onErrorResponse(null);
        }
    }
}
