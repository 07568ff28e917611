/*
 * Fills a list with one page of the answered rows (the array named by target; count rows a page,
 * pages pages at most), scrolls to index and hides the progress bar.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListResponseListener implements Response.Listener<JSONObject> {
    public final ProgressBar progressBar;
    public final String target;
    public final int count, page, pages, index;
    public final Context context;
    public final ListView list;

    public ListResponseListener(ProgressBar progressBar, String target, int count, int page, int pages, Context context, int index, ListView list) {
        this.progressBar = progressBar;
        this.target = target;
        this.count = count;
        this.page = page;
        this.pages = pages;
        this.context = context;
        this.index = index;
        this.list = list;
    }

    @Override
    public void onResponse(JSONObject response) {
        show(context, list, progressBar, response.optJSONArray(target), -1, page < pages ? page * count : 0, page < pages ? (page + 1) * count : 0, index);
    }

    /**
     * Shows rows from..to-1 of the given type (-1 any) as text (a row's "name", or the row itself)
     * and scrolls to index; returns the rows shown.
     */
    public static ArrayList<JSONObject> show(Context context, ListView list, ProgressBar progressBar, JSONArray rows, int type, int from, int to, int index) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        ArrayList<String> items = new ArrayList<>();
        ArrayList<JSONObject> shown = new ArrayList<>();
        for (int i = 0, n = 0; rows != null && i < rows.length() && n < to; i++) {
            JSONObject row = rows.optJSONObject(i);
            if (type != -1 && (row == null || row.optInt("type") != type)) continue;
            if (n++ < from) continue;
            items.add(row != null ? row.optString("name") : rows.optString(i));
            shown.add(row);
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setSelection(index);
        return shown;
    }
}
