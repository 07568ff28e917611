/*
 * The device data the app sends with a session or a new account: the stored device values that
 * exist (advertising id, messaging token, country code, referrer) and the device's model and
 * Android version.
 */
package app.util;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashMap;

public class PreferenceData {

    public static HashMap<String, String> collect(SharedPreferences preferences) {
        HashMap<String, String> data = new HashMap<>();
        for (String key : new String[] {"gid", "dtkID", "cc", "rfb"}) {
            String value = preferences.getString(key, null);
            if (value != null) data.put(key, value);
        }
        data.put("model", Build.MODEL);
        data.put("version", Build.VERSION.RELEASE);
        return data;
    }
}
