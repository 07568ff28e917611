/*
 * A ticket purchase that could not reach the server: opens the Locked screen (LockedRedirect).
 */
package app.feed;

import android.content.Context;

public class LottoConfirmErrorListener extends LockedRedirect {

    public LottoConfirmErrorListener(Context context, Class targetClass) {
        super(context, targetClass);
    }
}
