/*
 * Gathers a country code and device data on startup and sends one request whose listeners take
 * over from there. onCreate fetches the advertising id in the background and stores it under
 * "gid". onAttachedToWindow configures a rotation animator for the logo, stores the SIM country
 * under "cc" or falls back to a lookup, and may create an invite link. It then starts a timer that
 * polls for "cc" and, once it exists, posts the collected preferences with SessionResponseListener
 * and RequestErrorListener attached. onDestroy cancels the animator and the timer.
 */
package ltd.mintservice.mintreward;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import games.madshock.ms.R;

import app.feed.JsonBodyRequest;
import app.feed.RequestErrorListener;
import app.feed.RequestHelper;
import app.feed.SessionResponseListener;
import app.net.NetworkHelper;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;
import app.util.PreferenceData;

import java.util.HashMap;

import ltd.mintservice.mintreward.helper.Dlink;
import ltd.mintservice.mintreward.helper.Locked;

import org.json.JSONObject;

public class Splash extends BaseActivity {

    // System variables
    public ObjectAnimator logoAnimator;
    public SharedPreferences preferences;
    public CountDownTimer countdownTimer;
    /**
     * Counts timer ticks. Only ticks 2 and 3 may send the request, and tick 4 gives up.
     */
    public int tickCount = 0;

    // System methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getAdvertisingIdInfo must not run on the main thread, so it runs on
                    // AsyncTask's background executor. Any exception leaves "gid" unchanged.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    String advertisingId = adInfo != null ? adInfo.getId() : null;
                    preferences.edit().putString("gid", advertisingId).apply();
                } catch (Exception e) {
                    // Do nothing
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator and the timer are null if the window was never attached.
        if (logoAnimator != null && logoAnimator.isRunning()) logoAnimator.cancel();
        if (countdownTimer != null) countdownTimer.cancel();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View logo = findViewById(R.id.splash_logoView);
        // One full Y-axis turn every 3000 ms at constant speed, repeating without end.
        logoAnimator = ObjectAnimator.ofFloat(logo, "rotationY", 0.0f, 360f);
        logoAnimator.setDuration(3000);
        logoAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        logoAnimator.setInterpolator(new LinearInterpolator());
        logoAnimator.start();

        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM country may be empty or of any length. The timer later sends "us" for any
            // stored code whose length is not exactly 2.
            preferences.edit().putString("cc", tm.getSimCountryIso()).apply();
        } catch (Exception e) {
            // If the telephony call throws, RequestHelper.fetchText is given the ipapi.co URL, the
            // "country" key, the preferences and Locked.
            RequestHelper.fetchText(this, "https://ipapi.co/json/", "country", preferences, Locked.class);
        }

        // Create the reward link for a logged-in user who has none yet
        if (preferences.getString("rwlink", null) == null && preferences.getString("cred", null) != null) {
            new Dlink().createInviteLink(this, preferences, null);
        }

        // Timer that repeats tasks every given milliseconds
        countdownTimer = new CountDownTimer(30000, 4000) {
            public void onFinish() {
                countdownTimer.cancel();
            }

            public void onTick(long millisUntilFinished) {
                tickCount++;
                if (tickCount > 1 && tickCount < 4) {
                    String countryCode = preferences.getString("cc", null);
                    if (countryCode != null) {
                        if (countryCode.length() != 2) {
                            countryCode = "us";
                        }
                        // Cancelling before building the request ensures that tick 3 cannot send a
                        // second one.
                        countdownTimer.cancel();

                        // Send the stored device data together with the country code
                        HashMap deviceData = PreferenceData.collect(preferences);
                        Class landing = AppConfig.landingScreen;
                        String requestUrl = AppConfig.siteUrl + RequestHelper.strings[5];
                        SharedPreferences storedPrefs = getApplicationContext()
                                .getSharedPreferences(RequestHelper.strings[21], 0);
                        String storedValue = preferences.getString(RequestHelper.strings[4], "");
                        // The base URL is saved under "d" before the request is queued.
                        preferences.edit().putString("d", AppConfig.siteUrl).apply();
                        // The same storedValue is given both to the listener and to the request
                        // itself.
                        Request<?> request = new JsonBodyRequest(requestUrl, new JSONObject(deviceData),
                                new SessionResponseListener(preferences, Splash.this, Locked.class, storedPrefs, countryCode, landing, storedValue),
                                new RequestErrorListener(Splash.this, Locked.class), storedValue);
                        RequestQueue queue = NetworkHelper.getRequestQueue(getApplicationContext());
                        // 10000 ms timeout with zero retries means a single attempt, and any
                        // failure goes to RequestErrorListener.
                        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
                        queue.add(request);
                    }
                } else if (tickCount >= 4) {
                    countdownTimer.cancel();
                    Toast.makeText(Splash.this, getString(R.string.cannot_connect), Toast.LENGTH_LONG).show();
                }
            }
        }.start();
    }
}
