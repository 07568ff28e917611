/*
 * Runs a scratch-card game screen. On attach it asks the server for the player's balance, unit
 * cost and base cost, and it wires up buttons that move a blessing level (0–5) and a multiplier
 * (1–10), with checkAffordable keeping the cost within the balance. Start sends the chosen level
 * and multiplier to the server, and the reply makes the scratch surface scratchable and stores the
 * round's reward and reward list. Past 70 scratch percent the surface closes, and two seconds
 * later the start button returns and any loaded interstitial is shown. initialized is set by the
 * balance reply and by each round reply (which also brings the new balance), and is cleared when a
 * round starts; the start and adjustment buttons require it.
 */
package ltd.mintservice.mintreward.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.feed.ApiPaths;
import app.feed.BalanceRequest;
import app.feed.BalanceRequestCallback;
import app.feed.ScratchView;
import app.feed.LockedRedirect;
import app.feed.ResultCallback;
import app.feed.ScratchCallback;
import app.feed.ScratchErrorHandler;
import app.feed.ScratchRequest;
import app.feed.ScratchResetTask;
import app.feed.ScratchResponseHandler;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;

import games.madshock.ms.R;

import java.util.ArrayList;
import java.util.Random;

import app.net.NetworkHelper;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.offers.OfferTabs;
import ltd.mintservice.mintreward.support.Instruction;

import com.squareup.picasso.Picasso;

public class Scratcher extends BaseActivity {
    /**
     * A round reply loads an interstitial only when these two are equal. It then resets adCounter
     * to 0 and draws a new adThreshold from 0 to 2; otherwise it adds 1 to adCounter.
     */
    public int adThreshold, adCounter;
    /**
     * The buttons keep blessingLevel in 0–5 and multiplier in 1–10. The cost of a round is
     * unitCost*blessingLevel*multiplier + baseCost*multiplier.
     */
    public int blessingLevel = 0, multiplier = 1, unitCost = 1, baseCost = 1;
    public TextView balanceLabel, requireLabel;
    public RelativeLayout scratchContainer;
    /**
     * expectedReward is computed once, in the balance reply, with the cost formula. For example,
     * unitCost 2, baseCost 5, blessing 0 and multiplier 1 give 5.
     */
    public int balance = 0, expectedReward = 0;
    /**
     * Holds the server's reward for the current round; it is cleared to 0 whenever start is
     * pressed.
     */
    public int scratchReward = 0;
    public TextView[] scratchLabels = new TextView[9];
    public ImageView blessingProgress, multiplyProgress, startButton, startBackground, background;
    public ScratchView scratchView;
    /**
     * The scratch callback compares this against 70 to decide whether the round is over.
     */
    public float scratchPercent = 0;
    public boolean initialized = false, roundStarted;
    /**
     * firstRound decides whether setupScratchView builds a new surface or resets the existing one;
     * the first round reply clears it.
     */
    public boolean bonusUnlocked = false, scratchDone = false, firstRound = true;
    public ArrayList<Integer> rewardList;
    public InterstitialAd interstitialAd;

    /**
     * Indexed directly by blessingLevel, so its six entries cover levels 0–5.
     */
    public int[] blessingImages = new int[]{
            R.drawable.blessings_0,
            R.drawable.blessings_1,
            R.drawable.blessings_2,
            R.drawable.blessings_3,
            R.drawable.blessings_4,
            R.drawable.blessings_5
    };

    /**
     * Indexed by multiplier - 1, so multiplier 1 shows multiply_0 and multiplier 10 shows
     * multiply_9.
     */
    public int[] multiplyImages = new int[]{
            R.drawable.multiply_0,
            R.drawable.multiply_1,
            R.drawable.multiply_2,
            R.drawable.multiply_3,
            R.drawable.multiply_4,
            R.drawable.multiply_5,
            R.drawable.multiply_6,
            R.drawable.multiply_7,
            R.drawable.multiply_8,
            R.drawable.multiply_9
    };
    public ConstraintLayout itemHolder;
    public LinearLayout progressBar;

    @Override
    public void onAttachedToWindow() {
        // Relies on the views looked up in onCreate; setupScratchView below adds the surface to
        // scratchContainer, so that lookup must already have run.
        super.onAttachedToWindow();
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        // The interstitial is only configured here and is not loaded until a round reply meets the
        // ad threshold.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobInterstitial));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setupScratchView();
        String baseURL = AppConfig.siteUrl;
        final ResultCallback initCallback = new ResultCallback() {
            @Override
            public void onResult(int serverBalance, String serverUnit, int baseS, ArrayList<Integer> rewardList) {
                balance = serverBalance;
                // The unit cost arrives as text. A non-numeric value throws here, before
                // initialized is set, so the buttons stay blocked.
                unitCost = Integer.parseInt(serverUnit);
                baseCost = baseS;
                initialized = true;

                balanceLabel.setText(String.valueOf(balance));
                // Shows the base cost, which is the full cost at the starting blessing 0 and
                // multiplier 1.
                requireLabel.setText(String.valueOf(baseS));
                expectedReward = (unitCost * blessingLevel * multiplier) + (baseCost * multiplier);
            }

            @Override
            public void onError(String reason) {
                // Failures are shown in a Popup activity titled "Oops!" with the server's reason
                // as its info text.
                Intent intent = new Intent(Scratcher.this, Popup.class);
                intent.putExtra("title", "Oops!");
                intent.putExtra("info", reason);
                startActivity(intent);
            }
        };
        // The user id is read from preferences under the key held in ApiPaths.endpoints[2],
        // defaulting to an empty string.
        String uid = prefs.getString(ApiPaths.endpoints[2], "");
        BalanceRequest balanceRequest = new BalanceRequest(baseURL + ApiPaths.endpoints[7], new BalanceRequestCallback(Scratcher.this, baseURL, prefs, initCallback), new LockedRedirect(this, Locked.class), uid);
        NetworkHelper.getRequestQueue(getApplicationContext()).add(balanceRequest);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start needs the current cost to fit the balance and a finished balance reply.
                // The type-0 check also refreshes the balance label.
                if (!checkAffordable(Scratcher.this, false, 0, 0) || !initialized) {
                    Toast.makeText(Scratcher.this, "Error: Yet to initialize or required cost greater than the available balance", Toast.LENGTH_LONG).show();
                    return;
                }
                startButton.setVisibility(View.GONE);
                itemHolder.setVisibility(View.GONE);
                bonusUnlocked = false;
                scratchReward = 0;
                // Cleared so that the adjustment and start buttons stay inert while the round
                // request is in flight.
                initialized = false;
                roundStarted = false;
                // From the second round on, the old surface is hidden and reset through
                // setupScratchView's else branch. The first surface was already built on attach.
                if (!firstRound) {
                    scratchView.setVisibility(View.GONE);
                    setupScratchView();
                }
                progressBar.setVisibility(View.VISIBLE);
                String baseURL = AppConfig.siteUrl;
                final ResultCallback roundCallback = new ResultCallback() {
                    @Override
                    public void onResult(int rr, String sb, int rho, ArrayList<Integer> ber) {
                        // Replaces the 9 set in onCreate, so the caller sees 8 once any round
                        // reply has arrived.
                        setResult(8);
                        // A third reply value of 1 marks the round as having an unlocked bonus.
                        if (rho == 1) {
                            bonusUnlocked = true;
                        }
                        scratchReward = rr;
                        balance = Integer.parseInt(sb);
                        balanceLabel.setText(sb);
                        initialized = true;
                        // The surface was created unscratchable and only becomes scratchable once
                        // the server has supplied the round's reward.
                        scratchView.setScratchable(true);
                        scratchView.requestFocus();
                        if (firstRound) {
                            firstRound = false;
                        }
                        progressBar.setVisibility(View.GONE);
                        startBackground.setVisibility(View.GONE);
                        scratchContainer.setVisibility(View.VISIBLE);
                        rewardList = ber;
                        for (int i = 0; i < scratchLabels.length; i++) scratchLabels[i].setText(String.valueOf(ber.get(i)));
                        // The ad is only loaded here; it is shown later by the delayed task in the
                        // scratch callback, if loading has finished.
                        if (adThreshold == adCounter) {
                            adCounter = 0;
                            adThreshold = (new Random()).nextInt(3);
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        } else {
                            adCounter++;
                        }
                    }

                    @Override
                    public void onError(String reason) {
                        Intent intent = new Intent(Scratcher.this, Popup.class);
                        intent.putExtra("title", "Oops!");
                        intent.putExtra("info", reason);
                        startActivity(intent);
                    }
                };
                String uidv = prefs.getString(ApiPaths.endpoints[2], "");
                // The URL is built as siteUrl + endpoints[8] + blessingLevel + endpoints[3] +
                // multiplier, so blessing 2 with multiplier 3 inserts "2" and "3" between those
                // path pieces.
                ScratchRequest scratchRequest = new ScratchRequest(baseURL + ApiPaths.endpoints[8] + blessingLevel + ApiPaths.endpoints[3] + multiplier, new ScratchResponseHandler(prefs, roundCallback), new ScratchErrorHandler(Scratcher.this, Locked.class), uidv);
                NetworkHelper.getRequestQueue(getApplicationContext()).add(scratchRequest);
            }
        });
        findViewById(R.id.scratcher_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.scratcher_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Scratcher.this, Instruction.class).putExtra("type", "scratcher"));
            }
        });
        findViewById(R.id.scratcher_blessing_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The projected cost at blessingLevel + 1 must fit the
                // balance. After the step, a type-0 call with showLabel true writes the new cost
                // into the require label.
                if (checkAffordable(Scratcher.this, false, 1, 1) && blessingLevel < 5 && initialized) {
                    blessingLevel++;
                    blessingProgress.setImageResource(blessingImages[blessingLevel]);
                    checkAffordable(Scratcher.this, true, 0, 0);
                }
            }
        });
        findViewById(R.id.scratcher_blessing_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A decrease passes -1 to checkAffordable, so the lowered cost is checked.
                if (checkAffordable(Scratcher.this, false, 1, -1) && blessingLevel > 0 && initialized) {
                    blessingLevel--;
                    blessingProgress.setImageResource(blessingImages[blessingLevel]);
                    checkAffordable(Scratcher.this, true, 0, 0);
                }
            }
        });
        findViewById(R.id.scratcher_multiply_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 projects the cost at multiplier + 1; the image then uses the multiplier -
                // 1 index.
                if (checkAffordable(Scratcher.this, false, 2, 1) && multiplier < 10 && initialized) {
                    multiplier++;
                    multiplyProgress.setImageResource(multiplyImages[multiplier - 1]);
                    checkAffordable(Scratcher.this, true, 0, 0);
                }
            }
        });
        findViewById(R.id.scratcher_multiply_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAffordable(Scratcher.this, false, 2, -1) && multiplier > 1 && initialized) {
                    multiplier--;
                    multiplyProgress.setImageResource(multiplyImages[multiplier - 1]);
                    checkAffordable(Scratcher.this, true, 0, 0);
                }
            }
        });
        findViewById(R.id.scratcher_earn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Scratcher.this, OfferTabs.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratcher);
        // Result 9 is the default the caller receives unless a round reply changes it to 8.
        setResult(9);

        blessingProgress = (ImageView) findViewById(R.id.scratcher_blessing_progress);
        blessingProgress.setImageResource(R.drawable.blessings_0);

        multiplyProgress = (ImageView) findViewById(R.id.scratcher_multiply_progress);
        multiplyProgress.setImageResource(R.drawable.multiply_0);

        balanceLabel = (TextView) findViewById(R.id.scratcher_balance);
        requireLabel = (TextView) findViewById(R.id.scratcher_require);

        scratchContainer = (RelativeLayout) findViewById(R.id.scratcer_scratch);
        startButton = (ImageView) findViewById(R.id.scratcher_start);
        startBackground = (ImageView) findViewById(R.id.scratcher_start_bg);
        progressBar = (LinearLayout) findViewById(R.id.scratcher_progressBar);
        itemHolder = (ConstraintLayout) findViewById(R.id.scratcher_itemHolder);

        scratchLabels[0] = (TextView) findViewById(R.id.scratch_1);
        scratchLabels[1] = (TextView) findViewById(R.id.scratch_2);
        scratchLabels[2] = (TextView) findViewById(R.id.scratch_3);
        scratchLabels[3] = (TextView) findViewById(R.id.scratch_4);
        scratchLabels[4] = (TextView) findViewById(R.id.scratch_5);
        scratchLabels[5] = (TextView) findViewById(R.id.scratch_6);
        scratchLabels[6] = (TextView) findViewById(R.id.scratch_7);
        scratchLabels[7] = (TextView) findViewById(R.id.scratch_8);
        scratchLabels[8] = (TextView) findViewById(R.id.scratch_9);

        background = (ImageView) findViewById(R.id.scratcher_bg);
        Picasso.with(this).load(R.drawable.scratcher_new_bg).into(background, null);

        // The first interstitial load happens on a round reply once adCounter equals this value,
        // drawn from 0 to 2.
        adThreshold = new Random().nextInt(3);
    }

    /**
     * On the first round it creates the scratch surface, adds it to scratchContainer and attaches
     * the scratch callback. On later rounds it waits for the surface's draw thread to stop, then
     * clears the surface's state.
     */
    public final void setupScratchView() {
        if (firstRound) {
            scratchView = new ScratchView(this);
            scratchContainer.addView(scratchView);
            // The reveal size is 100, and the surface starts unscratchable until a round reply
            // enables it.
            scratchView.setRevealSize(100);
            scratchView.setScratchable(false);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.scratcher_bg4);
            scratchView.setScratchDrawable(drawable);
            scratchView.setOnScratchCallback(new ScratchCallback() {
                @Override
                public void onScratch(boolean hasFinishedScratching) {
                    scratchPercent = scratchView.scratchedPercent;
                    // Scratching stops counting once scratchPercent passes 70; below that each
                    // callback only shows a toast asking the player to keep going.
                    if (scratchPercent > 70) {
                        scratchView.setScratchable(false);
                        scratchContainer.setVisibility(View.GONE);
                        scratchDone = false;
                        // The start button and background reappear 2000 ms after the surface is
                        // hidden, together with the interstitial if it has loaded.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startButton.setVisibility(View.VISIBLE);
                                startBackground.setVisibility(View.VISIBLE);
                                if (interstitialAd.isLoaded())
                                    interstitialAd.show();
                            }
                        }, 2000);
                    } else {
                        Toast.makeText(Scratcher.this, "Continue scratching to unlock reward...", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // busy-waits until the drawing thread has stopped, then resets the scratch view
            boolean waiting = true;
            while (waiting) {
                if (!scratchView.drawThread.isAlive()) {
                    // Marks the thread to run again, clears scratchStarted and the drawn paths so
                    // the next card starts blank, then posts ScratchResetTask 900 ms later.
                    scratchView.drawThread.running = true;
                    scratchView.scratchStarted = false;
                    scratchView.paths.clear();
                    progressBar.setVisibility(View.GONE);
                    new Handler().postDelayed(new ScratchResetTask(scratchView), 900L);
                    waiting = false;
                }
            }
        }
    }

    /**
     * Static; it reads and writes the passed activity's fields. Type 0 checks the current cost and
     * refreshes the labels, type 1 projects a blessing change of buttonType, type 2 projects a
     * multiplier change, and any other type returns false. With unitCost 2, baseCost 5, blessing 1
     * and multiplier 2, type 0 costs 2*1*2 + 5*2 = 14.
     */
    public static boolean checkAffordable(Scratcher scratcher, boolean showLabel, int type, int buttonType) {
        if (type == 0) {
            // simply check and show label
            int textCost = (scratcher.unitCost * scratcher.blessingLevel * scratcher.multiplier) + (scratcher.baseCost * scratcher.multiplier);
            scratcher.balanceLabel.setText(String.valueOf(scratcher.balance));
            if (textCost <= scratcher.balance) {
                if (showLabel) {
                    scratcher.requireLabel.setText(String.valueOf(textCost));
                }
                return true;
            } else {
                return false;
            }
        } else if (type == 1) {
            // check based on button actions
            int textCostBlessing = (scratcher.unitCost * (scratcher.blessingLevel + buttonType) * scratcher.multiplier) + (scratcher.baseCost * scratcher.multiplier);
            if (textCostBlessing <= scratcher.balance) {
                return true;
            } else {
                // Only types 1 and 2 show the not-enough-points toast; type 0 fails silently.
                Toast.makeText(scratcher, scratcher.getString(R.string.not_enough_points), Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (type == 2) {
            // Only the unit term uses the projected multiplier. For a multiplier of 2 to 3 in the
            // example: 2*1*3 + 5*2 = 16.
            int textCostMultiplier = (scratcher.unitCost * scratcher.blessingLevel * (scratcher.multiplier + buttonType)) + (scratcher.baseCost * scratcher.multiplier);
            if (textCostMultiplier <= scratcher.balance) {
                return true;
            } else {
                Toast.makeText(scratcher, scratcher.getString(R.string.not_enough_points), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            return false;
        }
    }
}
