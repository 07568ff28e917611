// Stand-in for ironSource's event record (not available here): an event id with its data.
package r1.m.b;

import org.json.JSONObject;

public final class b {
    public final int a;
    public final JSONObject b;

    public b(int id, JSONObject data) {
        this.a = id;
        this.b = data;
    }
}
