/*
 * Receives the state the server answers for a state poll or a spin.
 */
package app.feed;

import org.json.JSONObject;

public interface StateCallback {
    void onState(JSONObject state);
}
