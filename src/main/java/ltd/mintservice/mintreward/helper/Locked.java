/*
 * Shows a blocking screen whose content depends on the "reason" extra: a connection error with a
 * retry button, a lock warning, or an update prompt that opens the store listing. Back only sends
 * the task to the background, so this screen cannot be left that way. The retry button posts
 * stored preference data to the server. RetryListener receives this screen's class, the home class
 * and the button, with which it can choose where to go next and restore the button image.
 */
package ltd.mintservice.mintreward.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import games.madshock.ms.R;

import app.feed.RequestHelper;
import app.feed.RetryErrorListener;
import app.feed.RetryListener;
import app.feed.RetryRequest;
import app.net.NetworkHelper;

import app.ui.AppConfig;
import app.ui.base.BaseActivity;
import app.util.PreferenceData;

import java.util.HashMap;

import org.json.JSONObject;


public class Locked extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing, so back never reveals the
        // screen underneath.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.locked);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        // type stays empty with no extras and becomes null when the extras lack "reason"; neither
        // value shows any section.
        String type = "";
        if (bundle != null) {
            type = bundle.getString("reason");
        }

        final ImageView retryButton = findViewById(R.id.locked_connection_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connecting image stays until one of the two listeners swaps it back to
                // retry_btn.
                retryButton.setImageResource(R.drawable.connecting_btn);
                Context context = Locked.this;
                Class homeClass = AppConfig.homeClass;
                // Preference values collected by PreferenceData form the JSON body of the request.
                HashMap params = PreferenceData.collect(prefs);
                // The country code defaults to "us" when none has been stored.
                String countryCode = prefs.getString("cc", "us");
                String url = AppConfig.siteUrl + RequestHelper.strings[3];
                // A second, named preference file is opened besides the default one and handed to
                // the listener.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(RequestHelper.strings[31], Context.MODE_PRIVATE);
                String token = prefs.getString(RequestHelper.strings[30], "");
                Request request = new RetryRequest(url, new JSONObject(params),
                        new RetryListener(prefs, context, Locked.class, sharedPreferences, countryCode, homeClass, token,
                                retryButton, R.drawable.retry_btn),
                        new RetryErrorListener(retryButton, R.drawable.retry_btn), token);
                RequestQueue queue = NetworkHelper.getRequestQueue(context.getApplicationContext());
                // A 10 second timeout with no retries means each tap sends exactly one attempt;
                // the backoff multiplier has no effect with zero retries.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
                queue.add(request);
            }
        });

        if (type != null) {
            switch (type) {
                case "con":
                    LinearLayout connectionHolder = findViewById(R.id.locked_connection_holder);
                    try {
                        // The SIM country is stored as "cc" for later retries; if reading it
                        // throws, the country is looked up from ipapi.co by the device's address
                        // instead.
                        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
                        prefs.edit().putString("cc", telephonyManager.getSimCountryIso()).apply();
                    } catch (Exception e) {
                        RequestHelper.fetchText(this, "https://ipapi.co/json/", "country", prefs, Locked.class);
                    }

                    connectionHolder.setVisibility(View.VISIBLE);
                    break;
                case "lok":
                    ImageView warning = findViewById(R.id.locked_warning);
                    warning.setVisibility(View.VISIBLE);
                    break;
                case "update":
                    ConstraintLayout holder = findViewById(R.id.locked_holder);
                    holder.setBackgroundColor(Color.BLACK);
                    ImageView background = findViewById(R.id.locked_update_bg);
                    background.setVisibility(View.VISIBLE);
                    ImageView update = findViewById(R.id.locked_update);
                    update.setVisibility(View.VISIBLE);
                    update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String packageName = getPackageName();
                            try {
                                // Opens the store app by market URI, falling back to the web
                                // listing when no app handles that scheme.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }
                    });
                    break;
                default:
                    break;
            }

        }
    }
}
