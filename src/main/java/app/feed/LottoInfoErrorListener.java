/*
 * The lotto info request could not reach the server: opens the Locked screen (LockedRedirect).
 */
package app.feed;

import android.content.Context;

public class LottoInfoErrorListener extends LockedRedirect {

    public LottoInfoErrorListener(Context context, Class targetClass) {
        super(context, targetClass);
    }
}
