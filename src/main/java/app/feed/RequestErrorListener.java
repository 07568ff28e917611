/*
 * A failed request opens the given screen (the Locked screen) with reason "con".
 */
package app.feed;

import android.content.Context;

public class RequestErrorListener extends LockedRedirect {
    public RequestErrorListener(Context context, Class targetClass) {
        super(context, targetClass);
    }
}
