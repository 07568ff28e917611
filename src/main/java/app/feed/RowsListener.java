/*
 * Fills a list from the answer's "rows" (objects) with a row layout, binding the named fields to
 * the view ids, and hides the progress bar. A refusal opens refusedClass, a failed request
 * failedClass, with the message ("title"/"info" for a Popup, reason "con" for the Locked screen).
 * RequestHelper's list loads adjust the row maps and views by overriding row, loaded and setViewValue.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RowsListener implements Response.Listener<JSONObject>, Response.ErrorListener, SimpleAdapter.ViewBinder {
    public final Activity activity;
    public final ProgressBar progressBar;
    public final ListView list;
    public final int layout;
    public final String[] from;
    public final int[] to;
    public final Class refusedClass, failedClass;

    public RowsListener(Activity activity, ProgressBar progressBar, ListView list, int layout, String[] from, int[] to,
                        Class refusedClass, Class failedClass) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.list = list;
        this.layout = layout;
        this.from = from;
        this.to = to;
        this.refusedClass = refusedClass;
        this.failedClass = failedClass;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        JSONArray rows = response.optJSONArray("rows");
        if (rows == null) {
            open(refusedClass, response.optString("error"));
            return;
        }
        List<Map<String, Object>> maps = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) maps.add(row(i, rows.optJSONObject(i)));
        SimpleAdapter adapter = new SimpleAdapter(activity, maps, layout, from, to);
        adapter.setViewBinder(this);
        list.setAdapter(adapter);
        loaded(response);
    }

    /** One row's map: the row's fields as text, by name. */
    public HashMap<String, Object> row(int position, JSONObject row) {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, row.optString(key));
        }
        return map;
    }

    /** Called once the rows are shown. */
    public void loaded(JSONObject response) {
    }

    @Override
    public boolean setViewValue(View view, Object data, String text) {
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        open(failedClass, "Could not reach the server.");
    }

    public void open(Class target, String message) {
        activity.startActivity(new Intent(activity, target).putExtra("reason", "con")
                .putExtra("title", "Oops!").putExtra("info", message));
    }
}
