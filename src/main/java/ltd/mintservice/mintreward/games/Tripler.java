/*
 * Runs a three-reel points game screen: onCreate binds the layout views, and onAttachedToWindow,
 * which runs after it, builds a shared SpinState, requests the player's chances and wires every
 * button. Chance and spin requests go to the server through the app's request queue. Their
 * listeners update SpinState, which drives the reel flip animations and calls back into this
 * activity with each outcome. The bet buttons toggle SpinState.singleBet, which picks the amount
 * sent with the next spin. Leaving by the back button or the back view shows an interstitial ad
 * when one has loaded, and closing that ad finishes the activity.
 */
package ltd.mintservice.mintreward.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.ChancesListener;
import app.feed.ChancesRequest;
import app.feed.ChancesTask;
import app.feed.Constants;
import app.feed.OpenActivityAction;
import app.feed.ReelAnimationListener;
import app.feed.SpinCallback;
import app.feed.SpinErrorListener;
import app.feed.SpinRequest;
import app.feed.SpinResponseListener;
import app.feed.SpinState;
import app.feed.SpinUpdateHandler;
import app.net.NetworkHelper;

import app.ui.base.BaseActivity;

import java.util.Random;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.helper.PopupRwd;
import ltd.mintservice.mintreward.offers.OfferTabs;

import com.squareup.picasso.Picasso;

public class Tripler extends BaseActivity {

    /**
     * Front and back reel holders; on each spin the front one flips away while the back one flips
     * in.
     */
    public LinearLayout frontHolder, backHolder;
    public TextView frontText1, frontText2, frontText3, backText1, backText2, backText3, requireText, balanceText;
    public ImageView singleBetButton, maxBetButton;
    public CountDownTimer countDownTimer;
    public SharedPreferences prefs;
    public InterstitialAd interstitialAd;
    /**
     * multiplier is taken from the last winning spin result; together with baseAmount it sets the
     * cost label shown for a max bet.
     */
    public int multiplier,baseAmount;
    public TextView timerText, chancesText;

    /**
     * The game passed in must already have its views bound by onCreate, or chancesText is null
     * here.
     */
    public static void showChances(Tripler game, int chances) {
        String message = "Available chances: " + chances;
        game.chancesText.setText(message);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setup lives here rather than in onCreate because the listeners below use views that
        // onCreate binds first.
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobInterstitial));
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        final SpinState spinState = new SpinState();
        // Receives the end of each spin; a losing result only hides the front reel, while a win
        // also updates balance and chances and opens the reward popup.
        SpinCallback callback = new SpinCallback() {
            @Override
            public void onResult(boolean result, int balance, int amount, int multiplier) {
                frontHolder.setVisibility(View.GONE);
                if (result) {
                    // Result code 8 replaces the 9 set in onCreate, so the calling activity
                    // receives 8 once any spin on this screen has won.
                    setResult(8);
                    Tripler.this.multiplier = multiplier;
                    balanceText.setText(String.valueOf(balance));
                    // The chances label is fed the multiplier from the spin result, not a separate
                    // chances count.
                    showChances(Tripler.this, multiplier);

                    // An amount of 30 yields a popup reading "30 points".
                    Intent reward = new Intent(Tripler.this, PopupRwd.class).putExtra("info", amount + " points");
                    startActivity(reward);
                }
            }
        };
        // Wire the game state to this screen's views and endpoints
        spinState.context = Tripler.this;
        spinState.lockedClass = Locked.class;
        spinState.popupClass = Popup.class;
        spinState.frontView = frontHolder;
        spinState.backView = backHolder;
        spinState.callback = callback;
        spinState.baseUrl = AppConfig.siteUrl;
        spinState.prefs = prefs;

        // The response goes to ChancesListener together with chancesTask, which is built around
        // spinState; the error action is built to open the Locked screen.
        final ChancesTask chancesTask = new ChancesTask(spinState);
        String token = prefs.getString(Constants.strings[2], ""),
                url = AppConfig.siteUrl + Constants.strings[10];
        ChancesRequest request = new ChancesRequest(url,
                new ChancesListener(Tripler.this, AppConfig.siteUrl, prefs, chancesTask),
                new OpenActivityAction(Tripler.this, Locked.class), token);
        NetworkHelper.getRequestQueue(getApplicationContext()).add(request);

        // The front reel shrinks vertically toward its bottom edge while the back reel grows from
        // its top edge, giving a rolling flip; the X pivot has no effect because X scale stays 1.
        spinState.frontAnimation = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f);
        spinState.backAnimation = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f);
        // Only the front animation reports its end, so ReelAnimationListener is driven once per
        // front flip.
        spinState.frontAnimation.setAnimationListener(new ReelAnimationListener(spinState));

        findViewById(R.id.testStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A spin needs a nonzero count that also meets minChances; ready is set false
                // below, so taps during a running spin get the busy message instead.
                if (spinState.chances != 0 && spinState.chances >= spinState.minChances) {
                    if (spinState.ready) {
                        spinState.ready = false;
                        // Per-spin counters and the previous result are cleared before the reels
                        // start turning.
                        spinState.spins = 0;
                        spinState.result = null;
                        spinState.backView.setVisibility(View.VISIBLE);
                        spinState.frontAnimation.setDuration(100);
                        spinState.backAnimation.setDuration(100);
                        spinState.frontView.startAnimation(spinState.frontAnimation);
                        spinState.backView.startAnimation(spinState.backAnimation);

                        // A new offset from 15 to 50 (nextInt(36) gives 0 to 35) is drawn only
                        // when the current offset is nonzero.
                        if (spinState.reelOffset != 0) {
                            spinState.reelOffset = new Random().nextInt(36) + 15;
                        }

                        // Single bet always sends 1; max bet sends maxBetAmount, which is appended
                        // to the end of the spin URL.
                        int baseAmount = spinState.singleBet ? 1 : spinState.maxBetAmount;

                        SpinUpdateHandler updateHandler = new SpinUpdateHandler(spinState);
                        // The spin uses the token stored under Constants.strings[4], a different
                        // preference key from the one read for the chances request.
                        String spinToken = spinState.prefs.getString(Constants.strings[4], "");
                        String spinUrl = spinState.baseUrl + Constants.strings[11] + baseAmount;
                        SpinRequest spinRequest = new SpinRequest(spinUrl,
                                new SpinResponseListener(spinState.prefs, updateHandler),
                                new SpinErrorListener(spinState.context, spinState.lockedClass), spinToken);
                        NetworkHelper.getRequestQueue(spinState.context.getApplicationContext()).add(spinRequest);
                    } else {
                        spinState.showMessage(SpinState.messages[4], SpinState.messages[8]);
                    }
                } else {
                    spinState.showMessage(SpinState.messages[0],
                            SpinState.messages[5]);
                }

                // On every tap, whatever the spin outcome, an unloaded interstitial is requested
                // with even odds, so about half the taps start an ad load.
                if (!interstitialAd.isLoaded()) {
                    if (new Random().nextBoolean()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            }
        });

        singleBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinState.singleBet = true;
                // Only the label and button images change here; the amount actually sent is
                // decided when start is tapped.
                requireText.setText(String.valueOf(baseAmount));
                singleBetButton.setImageResource(R.drawable.tripler_single_active);
                maxBetButton.setImageResource(R.drawable.tripler_max_inactive);
            }
        });
        maxBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinState.singleBet = false;
                // With baseAmount 5 and multiplier 3 the label reads 15.
                requireText.setText(String.valueOf(baseAmount*multiplier));
                singleBetButton.setImageResource(R.drawable.tripler_single_inactive);
                maxBetButton.setImageResource(R.drawable.tripler_max_active);
            }
        });

        findViewById(R.id.tripler_earn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Tripler.this, OfferTabs.class));
            }
        });

        // When an ad is shown, the close listener set below finishes the activity, so both
        // branches end in finish().
        final View.OnClickListener exitAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    finish();
                }
            }
        };

        findViewById(R.id.tripler_back).setOnClickListener(exitAction);

        // Without this listener, closing the ad shown on exit would leave the user on the game
        // screen.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same choice as exitAction, so the hardware back button also shows a loaded ad before
        // leaving.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Code 9 is the default result, reported unless a winning spin replaces it with 8.
        setResult(9);
        setContentView(R.layout.tripler);
        frontHolder = findViewById(R.id.tripler_f_holder);
        backHolder = findViewById(R.id.tripler_b_holder);
        ImageView background = findViewById(R.id.tripler_bg);
        // Picasso decodes the background drawable off the main thread; the null callback means
        // nothing is notified on success or failure.
        Picasso.with(Tripler.this).load(R.drawable.tripler_bg)
                .into(background, null);
        frontText1 = findViewById(R.id.tripler_f_1);
        frontText2 = findViewById(R.id.tripler_f_2);
        frontText3 = findViewById(R.id.tripler_f_3);
        backText1 = findViewById(R.id.tripler_b_1);
        backText2 = findViewById(R.id.tripler_b_2);
        backText3 = findViewById(R.id.tripler_b_3);
        singleBetButton = findViewById(R.id.tripler_single_bet);
        maxBetButton = findViewById(R.id.tripler_max_bet);
        timerText = findViewById(R.id.tripler_timer);
        chancesText = findViewById(R.id.tripler_chances);
        requireText = findViewById(R.id.tripler_require);
        balanceText = findViewById(R.id.tripler_balance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer may never have been created, so it is checked for null before cancel stops
        // further ticks after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
