/*
 * Shows the answered text (a JSON answer's "text", or the answer as it is) and hides the bar.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TextResponseListener implements Response.Listener<String> {
    public final TextView text;
    public final ProgressBar progressBar;

    public TextResponseListener(TextView text, ProgressBar progressBar) {
        this.text = text;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        try {
            text.setText(new JSONObject(response).optString("text", response));
        } catch (JSONException e) {
            text.setText(response);
        }
    }
}
