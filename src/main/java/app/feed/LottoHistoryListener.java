/*
 * The lotto history answer {"balance", "new": "a,b", "tickets": [{"n", "c", "isCash", "r"}]} (or
 * {"error"}): hands [balance, new tickets] and one map per ticket to the callback.
 */
package app.feed;

import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts the history answer into plain Java collections before handing it on, so the callback
 * never sees JSON. An answer with "error" goes to callback.error instead, and nothing else in it
 * is read.
 */
public class LottoHistoryListener implements Response.Listener<JSONObject> {

    public final HistoryCallback callback;

    public LottoHistoryListener(SharedPreferences preferences, HistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("error")) {
            callback.error(response.optString("error"));
            return;
        }
        // Index 0 holds the balance and index 1 the raw "new" text, both as strings and empty when
        // the answer lacks them.
        ArrayList<String> viewTypes = new ArrayList<>();
        viewTypes.add(response.optString("balance"));
        viewTypes.add(response.optString("new"));
        ArrayList<Map<String, Object>> values = new ArrayList<>();
        JSONArray tickets = response.optJSONArray("tickets");
        // A missing "tickets" array gives an empty values list rather than an error.
        for (int i = 0; tickets != null && i < tickets.length(); i++) {
            JSONObject t = tickets.optJSONObject(i);
            Map<String, Object> row = new HashMap<>();
            row.put("n", t.optString("n"));
            // The numeric fields default to 0 when they are absent or not numbers, while "n" stays
            // text.
            row.put("c", t.optInt("c"));
            row.put("isCash", t.optInt("isCash"));
            row.put("r", t.optInt("r"));
            values.add(row);
        }
        callback.result(viewTypes, values);
    }
}
