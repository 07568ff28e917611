/*
 * A failed list load hides the progress bar and opens the given screen (Locked) with reason "con".
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;

public class ListErrorListener extends LockedRedirect {
    public final ProgressBar progressBar;

    public ListErrorListener(ProgressBar progressBar, Context context, Class targetClass) {
        super(context, targetClass);
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        super.onErrorResponse(error);
    }
}
