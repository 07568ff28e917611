/*
 * A failed state poll shows the connection message.
 */
package app.feed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import games.madshock.ms.R;

public class StateErrorListener implements Response.ErrorListener {
    public final Context context;

    public StateErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, context.getString(R.string.cannot_connect), Toast.LENGTH_LONG).show();
    }
}
