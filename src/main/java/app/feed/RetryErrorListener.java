/*
 * A failed retry shows the retry button's image again, so it can be pressed once more.
 */
package app.feed;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RetryErrorListener implements Response.ErrorListener {
    public final ImageView button;
    public final int drawable;

    public RetryErrorListener(ImageView button, int drawable) {
        this.button = button;
        this.drawable = drawable;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        button.setImageResource(drawable);
    }
}
