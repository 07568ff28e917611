/*
 * The lotto history request could not reach the server: opens the Locked screen (LockedRedirect).
 */
package app.feed;

import android.content.Context;

public class LottoHistoryErrorListener extends LockedRedirect {

    public LottoHistoryErrorListener(Context context, Class targetClass) {
        super(context, targetClass);
    }
}
