/*
 * Hands the answered rows ({"rows": [[...], ...]}) to the placeholder as lists of strings, or a
 * refusal's or failure's message to its showError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves as both the success and the error listener of a lookup, so both outcomes reach
 * the same LookupCallback. onResponse treats a missing "rows" array as a refusal and passes on its
 * "error" text, which is empty when the answer has none.
 */
public class LookupResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final LookupCallback result;

    public LookupResponseListener(LookupCallback result) {
        this.result = result;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray rows = response.optJSONArray("rows");
        if (rows == null) {
            result.showError(response.optString("error"));
            return;
        }
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONArray row = rows.optJSONArray(i);
            ArrayList<String> cells = new ArrayList<>();
            // A row that is not an array yields an empty list, which keeps one entry per answered
            // row; each cell is read as text with optString.
            for (int j = 0; row != null && j < row.length(); j++) cells.add(row.optString(j));
            list.add(cells);
        }
        result.showHistory(list);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        result.showError("Could not reach the server.");
    }
}
