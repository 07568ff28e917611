// Stand-in for ironSource's event record (not available here): an event id with its data.
package com.ironsource.eventsmodule;

import org.json.JSONObject;

public final class EventData {
    public final int eventId;
    public final JSONObject additionalData;

    public EventData(int id, JSONObject data) {
        this.eventId = id;
        this.additionalData = data;
    }
}
