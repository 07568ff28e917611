/*
 * The daily wheel: a spin asks the server for the slice and reward, turns the CircleViews wheel to
 * that slice and then shows the reward. timerText counts down to the next reset (the next midnight
 * until a spin's answer gives it); help opens the wheel's instructions.
 */
package ltd.mintservice.mintreward.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Calendar;

import games.madshock.ms.R;

import app.countdown.WheelResetCountdown;
import app.feed.AuthorizedJsonRequest;
import app.feed.LockedRedirect;
import app.feed.OnSpinListener;
import app.net.NetworkHelper;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;
import ltd.mintservice.mintlib.CircleViews;
import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.helper.PopupRwd;
import ltd.mintservice.mintreward.support.Instruction;

public class Wheel extends BaseActivity {

    public TextView timerText;
    public CircleViews wheelView;
    public CountDownTimer countDownTimer;
    public SharedPreferences prefs;
    /** The reward of the spin in progress; busy while a spin is asked for or turning. */
    public int reward;
    public boolean busy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result code starts at 9 and becomes 8 in onSpinEnd, so the screen that opened the
        // wheel can tell whether a spin reached its reward.
        setResult(9);
        setContentView(R.layout.wheel);
        // The stored "cred" value is read from these preferences on every spin tap and sent with
        // the request.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        timerText = findViewById(R.id.wheel_timer);
        wheelView = findViewById(R.id.wheel_view);
        // The slices come from the wheel_rewards array, and the index in a spin answer is counted
        // against this order.
        wheelView.setData(getResources().getStringArray(R.array.wheel_rewards));
        // This listener only fires once the wheel has finished turning, so busy stays true for the
        // whole animation and taps during it are ignored.
        wheelView.setListener(new OnSpinListener() {
            @Override
            public void onSpinEnd(int index) {
                busy = false;
                setResult(8);
                // It shows the reward saved by onResponse, so a reward of 25 shows "25 points".
                startActivity(new Intent(Wheel.this, PopupRwd.class).putExtra("info", reward + " points"));
            }
        });

        // This builds tomorrow's date with the clock at 00:00:00.000. At 22:30 the difference is
        // 90 minutes, so the countdown starts at 5,400,000 ms.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        startCountdown(midnight.getTimeInMillis() - System.currentTimeMillis());

        findViewById(R.id.wheel_spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // busy is set before the request is built, so a second tap while an answer is
                // pending cannot send a second spin.
                if (busy) return;
                busy = true;
                // The credential goes with the request, or an empty string when none is saved. A
                // failed request is handed to LockedRedirect with Locked as its target.
                AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.GET,
                        AppConfig.siteUrl + "/api/wheel/spin", null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An error answer shows its text in a Popup and frees the button. The
                        // wheel does not turn and the midnight countdown keeps running.
                        if (response.has("error")) {
                            busy = false;
                            startActivity(new Intent(Wheel.this, Popup.class).putExtra("info", response.optString("error")));
                            return;
                        }
                        // reward must be stored before the wheel turns, because onSpinEnd reads
                        // it. optInt gives 0 when the key is absent.
                        reward = response.optInt("reward");
                        // The reset value is multiplied by 1000 because startCountdown takes
                        // milliseconds, so an answer of 3600 restarts the countdown at 3,600,000
                        // ms.
                        startCountdown(response.optLong("reset") * 1000);
                        // rotateToIndex(i) stops slice i - 1 under the top pointer
                        wheelView.rotateToIndex(response.optInt("index") + 1, true);
                    }
                }, new LockedRedirect(Wheel.this, Locked.class), prefs.getString("cred", ""));
                NetworkHelper.getRequestQueue(getApplicationContext()).add(request);
            }
        });
        findViewById(R.id.wheel_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Wheel.this, Instruction.class).putExtra("type", "wheel"));
            }
        });
        findViewById(R.id.wheel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void startCountdown(long millis) {
        // The earlier timer is cancelled first, so the countdown from a spin answer replaces the
        // midnight one instead of ticking beside it.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new WheelResetCountdown(this, millis, 1000).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops the countdown from ticking after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
