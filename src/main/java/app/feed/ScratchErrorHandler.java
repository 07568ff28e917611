/*
 * A scratch round request that could not reach the server: opens the Locked screen (LockedRedirect).
 */
package app.feed;

import android.app.Activity;

public class ScratchErrorHandler extends LockedRedirect {

    public ScratchErrorHandler(Activity context, Class targetClass) {
        super(context, targetClass);
    }
}
