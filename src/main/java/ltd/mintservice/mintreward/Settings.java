/*
 * Shows the settings panel with a notification toggle stored under "notif", a store rating link,
 * logout and close. Everything is wired in onCreate from the default preferences. The logout
 * button appears only while a "cred" value exists. Pressing it removes that value, restarts the
 * app's launch task and ends the process.
 */
package ltd.mintservice.mintreward;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import games.madshock.ms.R;

import app.ui.base.BaseActivity;

public class Settings extends BaseActivity {

    // System variables
    public SharedPreferences preferences;

    // System methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        ConstraintLayout viewHolder = findViewById(R.id.settings_viewHolder);
        Animation menuAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_popup);
        viewHolder.startAnimation(menuAnim);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        CheckBox notificationCheckbox = findViewById(R.id.settings_notification_checkbox);
        TextView versionText = findViewById(R.id.settings_version);
        ImageView logoutButton = findViewById(R.id.settings_logout);
        ImageView logoutSpacer = findViewById(R.id.settings_btn_space);
        // The version label is a fixed string and is not read from the installed package.
        versionText.setText("2.0.7");
        // "notif" defaults to true, so a fresh install shows the box checked.
        notificationCheckbox.setChecked(preferences.getBoolean("notif", true));
        // The spacer is hidden together with the button so that no gap is left when no one is
        // signed in.
        if (preferences.getString("cred", null) == null) {
            logoutButton.setVisibility(View.GONE);
            logoutSpacer.setVisibility(View.GONE);
        }
        notificationCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                // Each toggle is saved immediately; apply writes in the background.
                preferences.edit().putBoolean("notif", isChecked).apply();
            }
        });
        findViewById(R.id.settings_rateus).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The market: scheme targets an installed store app. If nothing handles it,
                // ActivityNotFoundException falls back to the web page for the same package id.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            // The removal below uses the synchronous commit because exit(0) ends the process right
            // after; a pending background write could be lost.
            @SuppressLint("ApplySharedPref")
            public void onClick(View v) {
                // Removing data from preferences
                preferences.edit().remove("cred").commit();

                // Trigger application restart
                Intent launchIntent = getPackageManager()
                        .getLaunchIntentForPackage(getPackageName());
                // makeRestartActivityTask clears the task and starts the launcher activity fresh.
                // When no launch intent exists, a null component is passed.
                Intent i = Intent.makeRestartActivityTask(launchIntent != null
                        ? launchIntent.getComponent() : null);
                startActivity(i);
                // Ending the process after sending the restart intent means no in-memory state
                // from the signed-in session carries over.
                Runtime.getRuntime().exit(0);
            }
        });
        findViewById(R.id.settings_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
