/*
 * A failed load hides the progress bar and opens the given screen with reason "con".
 */
package app.feed;

import android.content.Context;
import android.widget.ProgressBar;

public class CachedListErrorListener extends ListErrorListener {
    public CachedListErrorListener(ProgressBar progressBar, Context context, Class targetClass) {
        super(progressBar, context, targetClass);
    }
}
