/*
 * Error listener for a request that could not reach the server: opens the given screen (the Locked
 * screen) with reason "con", which shows its connection message and retry button.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LockedRedirect implements Response.ErrorListener {

    public final Context context;
    public final Class targetClass;

    public LockedRedirect(Context context, Class targetClass) {
        this.context = context;
        this.targetClass = targetClass;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        context.startActivity(new Intent(context, targetClass).putExtra("reason", "con")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
