/*
 * Error listener of Tripler's chances request: opens the given screen (Locked) with reason "con".
 */
package app.feed;

import android.content.Context;

public class OpenActivityAction extends LockedRedirect {

    public OpenActivityAction(Context context, Class targetClass) {
        super(context, targetClass);
    }
}
