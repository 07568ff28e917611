/*
 * The Locked screen's retry answer: the retry button shows its image again and the session is
 * taken as Splash takes it.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

public class RetryListener extends SessionResponseListener {
    public final ImageView button;
    public final int drawable;

    public RetryListener(SharedPreferences preferences, Context context, Class lockedClass, SharedPreferences storedPrefs,
                         String countryCode, Class targetClass, String token, ImageView button, int drawable) {
        super(preferences, (Activity) context, lockedClass, storedPrefs, countryCode, targetClass, token);
        this.button = button;
        this.drawable = drawable;
    }

    @Override
    public void onResponse(String text) {
        button.setImageResource(drawable);
        super.onResponse(text);
    }
}
