/*
 * Handles Tripler's chances answer: shows the balance, chances and bet, starts the countdown to the
 * next reset and hands the numbers to the ChancesTask. A refused answer shows its message.
 */
package app.feed;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

import app.countdown.ResetCountdown;
import ltd.mintservice.mintreward.games.Tripler;

public class ChancesListener implements Response.Listener<JSONObject> {

    public final Tripler tripler;
    public final ChancesTask task;

    public ChancesListener(Tripler tripler, String baseUrl, SharedPreferences prefs, ChancesTask task) {
        this.tripler = tripler;
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("error")) {
            task.spinState.showMessage(null, response.optString("error"));
            return;
        }
        int chances = response.optInt("chances"), balance = response.optInt("balance");
        tripler.baseAmount = response.optInt("bet");
        tripler.multiplier = response.optInt("multiplier");
        tripler.balanceText.setText(String.valueOf(balance));
        tripler.requireText.setText(String.valueOf(tripler.baseAmount));
        Tripler.showChances(tripler, chances);
        tripler.countDownTimer = new ResetCountdown(tripler, response.optLong("reset") * 1000, 1000).start();
        task.apply(chances, balance, tripler.baseAmount);
    }
}
