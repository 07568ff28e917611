/*
 * A ticket purchase's answer {"message", "points", "cost", "tickets"} (or {"error"}): hands the
 * server's message and the list [points, ticket cost, tickets left] to the callback.
 */
package app.feed;

import android.content.SharedPreferences;

public class LottoConfirmListener extends LottoInfoListener {

    public LottoConfirmListener(SharedPreferences preferences, ResultCallback callback) {
        super(callback, "message");
    }
}
