/*
 * Handles a spin answer. Tripler's form hands the result and chances left to its SpinUpdateHandler
 * (a refusal resolves as no result). RequestHelper.prepareSpin's form fills the spin screen (players,
 * jackpot, prize, progress, header image), hides the spinner and passes the answer to the callback;
 * a refused token is tried once more with the refresh token, then opens targetClass with "lok".
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import app.net.NetworkHelper;

public class SpinResponseListener implements Response.Listener<JSONObject> {

    public SpinUpdateHandler handler;

    public Context context;
    public String url, refreshToken;
    public TextView playerCount, jackpot, prize;
    public ProgressBar progressBar, circularProgressBar;
    public ImageView header;
    public StateCallback callback;
    public Class targetClass;

    public SpinResponseListener(SharedPreferences prefs, SpinUpdateHandler handler) {
        this.handler = handler;
    }

    public SpinResponseListener(Context context, String url, TextView playerCount, TextView jackpot, String refreshToken,
                                ProgressBar progressBar, ProgressBar circularProgressBar, TextView prize, ImageView header,
                                StateCallback callback, Class targetClass) {
        this.context = context;
        this.url = url;
        this.playerCount = playerCount;
        this.jackpot = jackpot;
        this.refreshToken = refreshToken;
        this.progressBar = progressBar;
        this.circularProgressBar = circularProgressBar;
        this.prize = prize;
        this.header = header;
        this.callback = callback;
        this.targetClass = targetClass;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (handler != null) {
            if (response.has("error")) handler.refuse(response.optString("error"));
            else handler.update(response.optString("result"), response.optInt("chances"));
            return;
        }
        if (response.has("error")) {
            if (refreshToken != null) {
                NetworkHelper.getRequestQueue(context.getApplicationContext()).add(new SpinRequest(url,
                        new SpinResponseListener(context, url, playerCount, jackpot, null, progressBar,
                                circularProgressBar, prize, header, callback, targetClass),
                        new SpinErrorListener(context, targetClass), refreshToken));
            } else {
                context.startActivity(new Intent(context, targetClass).putExtra("reason", "lok")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        circularProgressBar.setVisibility(View.GONE);
        playerCount.setText(response.optString("players"));
        jackpot.setText(response.optString("jackpot"));
        prize.setText(response.optString("prize"));
        progressBar.setProgress(response.optInt("progress"));
        Picasso.with(context).load(response.optString("image")).into(header, null);
        callback.onState(response);
    }
}
