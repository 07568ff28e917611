// Stand-in for ironSource's event-data helpers (not available here): build the JSON carried by an event.
package r1.m.c.m2;

import org.json.JSONException;
import org.json.JSONObject;

public final class h {
    public static JSONObject s(boolean demandOnly) {
        return t(demandOnly, false, 1);
    }

    public static JSONObject t(boolean demandOnly, boolean programmatic, int sessionDepth) {
        JSONObject data = new JSONObject();
        try {
            data.put("provider", "Mediation");
            if (demandOnly) data.put("isDemandOnly", 1);
            if (programmatic) data.put("programmatic", 1);
            data.put("sessionDepth", sessionDepth);
        } catch (JSONException ignored) {
        }
        return data;
    }
}
