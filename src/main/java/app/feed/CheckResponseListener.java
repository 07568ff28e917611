/*
 * The package check: when the answered list names this package the check time is stored,
 * otherwise the given screen (Locked) opens with reason "lok".
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;

public class CheckResponseListener implements Response.Listener<String> {
    public final String packageName;
    public final SharedPreferences preferences;
    public final Context context;
    public final Class targetClass;

    public CheckResponseListener(String packageName, SharedPreferences preferences, Context context, Class targetClass) {
        this.packageName = packageName;
        this.preferences = preferences;
        this.context = context;
        this.targetClass = targetClass;
    }

    @Override
    public void onResponse(String text) {
        if (text.contains(packageName)) {
            preferences.edit().putLong("checked", System.currentTimeMillis()).apply();
        } else {
            context.startActivity(new Intent(context, targetClass).putExtra("reason", "lok")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
