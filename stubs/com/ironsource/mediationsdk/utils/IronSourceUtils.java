// Stand-in for ironSource's event-data helpers (not available here): build the JSON carried by an event.
package com.ironsource.mediationsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class IronSourceUtils {
    public static JSONObject getMediationAdditionalData(boolean demandOnly) {
        return getMediationAdditionalData(demandOnly, false, 1);
    }

    public static JSONObject getMediationAdditionalData(boolean demandOnly, boolean programmatic, int sessionDepth) {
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
