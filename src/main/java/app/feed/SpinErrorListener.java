/*
 * Error listener of a spin request: opens the given screen (Locked) with reason "con".
 */
package app.feed;

import android.content.Context;

public class SpinErrorListener extends LockedRedirect {

    public SpinErrorListener(Context context, Class targetClass) {
        super(context, targetClass);
    }
}
