/*
 * Loads the terms text from the server with a progress bar and lets the user accept or reject it.
 * Accepting saves "tos" as true and opens Home, while rejecting only closes this screen.
 */
package ltd.mintservice.mintreward;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.RequestHelper;
import app.ui.base.BaseActivity;

public class Terms extends BaseActivity {

    // System methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);
        TextView termsText = findViewById(R.id.terms_text);
        ProgressBar termsProgress = findViewById(R.id.terms_progress);
        // The progress bar, text view and tos_error message are all handed to
        // RequestHelper.loadProgressText.
        RequestHelper.fetchText(this, AppConfig.siteUrl, termsProgress, termsText, getString(R.string.tos_error));

        // Click event to call on accept terms
        findViewById(R.id.terms_accept).setOnClickListener(new View.OnClickListener() {
            // commit writes synchronously, so "tos" is saved before this screen finishes.
            @SuppressLint("ApplySharedPref")
            public void onClick(View v) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("tos", true).commit();
                startActivity(new Intent(Terms.this, Home.class));
                finish();
            }
        });

        // Click event to call on reject terms
        findViewById(R.id.terms_reject).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
