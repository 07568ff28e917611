/*
 * The state of one Tripler screen's reels, shared by Tripler, ReelAnimationListener and the
 * chances and spin answers. The reels are frontView (current digits) and backView (incoming
 * digits); listener shows their digits on Tripler's texts and hands a finished round to callback.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;

import java.util.Locale;

import ltd.mintservice.mintreward.games.Tripler;

public class SpinState {

    /** Titles and texts of Tripler's messages: 0/5 no chances, 4/8 a spin still running. */
    public static final String[] messages = {
            "No chances", "", "", "", "Please wait",
            "You have no chances left today. Come back after the reset.", "", "",
            "The reels are still spinning."
    };

    public Context context;
    public Class lockedClass, popupClass;
    public SharedPreferences prefs;
    public String baseUrl;
    public View frontView, backView;
    public Animation frontAnimation, backAnimation;
    public SpinCallback callback;
    public final Listener listener = new Listener();

    /** Chances left on the server; rounds left as the reels show them; 1 is the least a spin needs. */
    public int chances, rounds, minChances = 1;
    public int balance, bet, maxBetAmount;
    /** singleBet is the chosen bet; singleRound the bet of the round being resolved. */
    public boolean singleBet = true, singleRound, ready, stopping;
    /** Reel turns: counted in spins; a result stops them after minSpins, none after maxSpins. */
    public int spins, minSpins, maxSpins = 100, reelOffset = 15;
    public String result, digits;

    /** The amount as the reels' three digits. */
    public static String formatDigits(SpinState state, int amount) {
        return String.format(Locale.US, "%03d", amount);
    }

    /** Ends a spin that got no result: the reels are ready again and the message is shown. */
    public void finish(Object title, String info) {
        stopping = false;
        ready = true;
        showMessage(title == null ? null : title.toString(), info);
    }

    public void showMessage(String title, String info) {
        context.startActivity(new Intent(context, popupClass).putExtra("title", title).putExtra("info", info));
    }

    /** Shows the reels' digits on Tripler's texts and passes a finished round on to callback. */
    public class Listener {

        public void showIncoming(String first, String second, String third) {
            Tripler tripler = (Tripler) context;
            tripler.backText1.setText(first);
            tripler.backText2.setText(second);
            tripler.backText3.setText(third);
        }

        public void showCurrent(String first, String second, String third) {
            Tripler tripler = (Tripler) context;
            tripler.frontText1.setText(first);
            tripler.frontText2.setText(second);
            tripler.frontText3.setText(third);
        }

        public void onRoundFinished(boolean result, int balance, int amount, int rounds) {
            stopping = false;
            ready = true;
            callback.onResult(result, balance, amount, rounds);
        }
    }
}
