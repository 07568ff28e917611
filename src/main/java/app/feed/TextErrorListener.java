/*
 * A failed text load hides the bar and shows the fallback text.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TextErrorListener implements Response.ErrorListener {
    public final ProgressBar progressBar;
    public final TextView text;
    public final String fallback;

    public TextErrorListener(ProgressBar progressBar, TextView text, String fallback) {
        this.progressBar = progressBar;
        this.text = text;
        this.fallback = fallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        text.setText(fallback);
    }
}
