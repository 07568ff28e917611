/*
 * Copies the stored "cred" value from the default preferences into the package's ".v2.playerprefs"
 * file, tagged with game "thief". It then starts UnityPlayerActivity if a credential exists, or
 * shows a login toast otherwise, and finishes itself either way with result 9.
 */
package ltd.mintservice.mintreward.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

import app.ui.base.BaseActivity;

public class Thief extends BaseActivity {

    public SharedPreferences prefs;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String uid = prefs.getString("cred", null);
        SharedPreferences unityPref = getApplicationContext().getSharedPreferences(getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = unityPref.edit();
        // A null credential is still written, which removes the key from the player prefs. The
        // synchronous commit ensures the values are stored before the game activity is launched.
        editor.putString("cred", uid);
        editor.putString("game", "thief");
        editor.commit();
        setResult(9);
        if (uid == null) {
            Toast.makeText(getApplicationContext(), "Please Login first", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(getApplicationContext(), UnityPlayerActivity.class));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
