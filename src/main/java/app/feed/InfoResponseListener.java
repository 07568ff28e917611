/*
 * Fills the signed-in user's info: the name into the title, the answer's field named by address
 * into the content and "progress" into the bar; hides the spinner. A refused token opens the
 * given screen (Locked) with reason "lok".
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONObject;

public class InfoResponseListener implements Response.Listener<JSONObject> {
    public final TextView title, content;
    public final ProgressBar progressBar, circularProgressBar;
    public final String address;
    public final Context context;
    public final Class targetClass;

    public InfoResponseListener(TextView title, ProgressBar progressBar, TextView content, String address,
                                ProgressBar circularProgressBar, Context context, Class targetClass) {
        this.title = title;
        this.progressBar = progressBar;
        this.content = content;
        this.address = address;
        this.circularProgressBar = circularProgressBar;
        this.context = context;
        this.targetClass = targetClass;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (circularProgressBar != null) circularProgressBar.setVisibility(View.GONE);
        if (response.has("error")) {
            context.startActivity(new Intent(context, targetClass).putExtra("reason", "lok")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (title != null) title.setText(response.optString("name"));
        if (content != null) content.setText(response.optString(address));
        if (progressBar != null) progressBar.setProgress(response.optInt("progress"));
    }
}
