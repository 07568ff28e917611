/*
 * Runs a five-number lotto screen. A grid of the numbers 11 to 60 fills five pick slots in tap
 * order. A startup request loads the player's points, the ticket cost, the tickets left and the
 * previous winning number, and the confirm button sends the ten-digit pick to the server. Views
 * and the interstitial are built in onAttachedToWindow, after onCreate, so the click handlers,
 * clearSelection and back handling all depend on that method having run. The result code is 9 by
 * default and becomes 8 once the balance changes, either from a purchase or from a balance passed
 * back by LottoHist.
 */
package ltd.mintservice.mintreward.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import games.madshock.ms.R;

import app.feed.LottoInfoListener;
import app.feed.LottoConfirmListener;
import app.feed.ResultCallback;
import app.feed.ApiConstants;
import app.feed.LottoConfirmErrorListener;
import app.feed.LottoInfoRequest;
import app.feed.LottoInfoErrorListener;
import app.feed.LottoConfirmRequest;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.offers.OfferTabs;
import app.net.NetworkHelper;

public class Lotto extends BaseActivity {

    /**
     * Number of pick slots filled so far, from 0 to 5, and also the index of the slot the next
     * grid tap writes to.
     */
    public int selectedCount = 0;
    public TextView previousWinner, availableTicketsView, balanceView, requiredPointsView;
    public TextView[] numberViews;
    /**
     * Tickets left as reported by the info response; each successful confirm lowers it locally,
     * and a value below 1 blocks confirming.
     */
    public int ticketCount = 0;
    public int points = 0;
    /**
     * Points per ticket from the info response, subtracted from points after each successful
     * confirm.
     */
    public int ticketCost = 0;
    public SharedPreferences preferences;
    public InterstitialAd interstitialAd;

    /**
     * Static reset used by the reset button and after a purchase; numberViews must already be
     * built in onAttachedToWindow.
     */
    public static void clearSelection(Lotto lotto) {
        lotto.selectedCount = 0;
        for (TextView tv : lotto.numberViews) tv.setText("");
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown instead of closing the screen, and its onAdClosed
        // listener then calls finish, so leaving takes two steps only when an ad is ready.
        if (interstitialAd.isLoaded()) interstitialAd.show();
        else finish();
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        // 133 is the request code used to open LottoHist, and 88 is the code it sets when it
        // passes back the balance string, which must parse as an integer.
        if (request == 133 && result == 88) {
            points = Integer.parseInt(intent.getStringExtra("balance"));
            balanceView.setText(String.valueOf(points));
            // Tells this screen's caller that the balance changed, using the same code as after a
            // purchase.
            setResult(8);
        }
        super.onActivityResult(request, result, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lotto);

        previousWinner = findViewById(R.id.lotto_previous_winner);
        availableTicketsView = findViewById(R.id.lotto_available_tickets);
        balanceView = findViewById(R.id.lotto_balance);
        requiredPointsView = findViewById(R.id.lotto_require);

        previousWinner.setText("-- -- -- -- --");
        refreshAvailableTickets();

        // Default result; it stays 9 unless a purchase or a balance from the history screen
        // replaces it with 8.
        setResult(9);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobInterstitial));

        numberViews = new TextView[]{
                findViewById(R.id.lotto_num1),
                findViewById(R.id.lotto_num2),
                findViewById(R.id.lotto_num3),
                findViewById(R.id.lotto_num4),
                findViewById(R.id.lotto_num5)
        };

        // Grid of numbers 11..60, five rows of ten cells
        LinearLayout layout = findViewById(R.id.lotto_gridView);
        LayoutInflater rowInflater = getLayoutInflater();
        // Row i and column j give i*10+j, e.g. row 3, column 7 is 37. Every number therefore has
        // two digits, and five picks always join into ten characters.
        for (int i = 1; i < 6; i++) {
            View row = rowInflater.inflate(R.layout.item_lotto_row, layout, false);
            for (int j = 1; j < 11; j++) {
                LinearLayout columnRow = row.findViewById(R.id.lotto_rowView);
                View cellHolder = rowInflater.inflate(R.layout.item_lotto_cell, columnRow, false);
                TextView cell = cellHolder.findViewById(R.id.lotto_cell);
                final String numberText = String.valueOf(i * 10 + j);
                cell.setText(numberText);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps after the fifth pick are ignored until a reset. No duplicate check
                        // is made, so the same number can fill several slots.
                        if (selectedCount < numberViews.length) {
                            numberViews[selectedCount].setText(numberText);
                            selectedCount++;
                        }
                    }
                });

                columnRow.addView(cellHolder);
            }
            layout.addView(row);
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String site = AppConfig.siteUrl;


        ResultCallback helper = new ResultCallback() {
            @Override
            public void onError(String viewTypes) {
                Intent intent = new Intent(Lotto.this, Popup.class);
                intent.putExtra("title", "Oops!");
                intent.putExtra("info", viewTypes);
                startActivity(intent);
            }

            @Override
            public void onResult(int requestCode, String info, int flags, ArrayList<Integer> values) {
                // The info response list holds points at index 0, ticket cost at index 1 and
                // tickets left at index 2.
                ticketCount = values.get(2);
                points = values.get(0);
                ticketCost = values.get(1);
                balanceView.setText(String.valueOf(points));
                refreshAvailableTickets();
                requiredPointsView.setText(String.valueOf(ticketCost));

                // Split the previous winning number into two-digit groups
                StringBuilder winner = new StringBuilder(info);
                // The loop re-reads the growing length after each insert. For "1122334455" it
                // inserts at 2, 5, 8 and 11, giving "11 22 33 44 55", then stops when i reaches
                // 14.
                for (int i = 2; i < winner.length(); i = i + 3) winner.insert(i, " ");
                previousWinner.setText(winner.toString());

                // An ad is requested on about half of the info responses, and only if none is
                // loaded yet; back handling shows it only once it has loaded.
                if (!interstitialAd.isLoaded() && new Random().nextBoolean()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        };


        String token = preferences.getString(ApiConstants.strings[2], "");
        String topWinnerUrl = AppConfig.siteUrl + ApiConstants.strings[6];
        LottoInfoRequest loginRequester = new LottoInfoRequest(topWinnerUrl,
                new LottoInfoListener(this, AppConfig.siteUrl, preferences, helper),
                new LottoInfoErrorListener(this, Locked.class),
                token);

        // The request runs asynchronously, so points, ticketCost and ticketCount stay 0 until the
        // callback fills them, and confirming before then hits the quota message.
        NetworkHelper.getRequestQueue(getApplicationContext()).add(loginRequester);


        findViewById(R.id.lotto_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder number = new StringBuilder();
                for (TextView view : numberViews) number.append(view.getText());

                // The quota is checked before completeness, so with no tickets left the quota
                // message shows even for a partial pick.
                if (ticketCount < 1) {
                    Intent intent = new Intent(Lotto.this, Popup.class);
                    intent.putExtra("title", "Quota exceeded!");
                    intent.putExtra("info", "Either you didn't login or " +
                            "no more ticket left for today. Login to play or try again " +
                            "tomorrow.");
                    startActivity(intent);
                } else {
                    // Five two-digit numbers make a complete ticket
                    if (number.length() == 10) {
                        final Context ctx = Lotto.this;
                        String site = AppConfig.siteUrl;
                        final String finalNumberSets = number.toString();
                        final SharedPreferences pref = preferences;
                        ResultCallback helper = new ResultCallback() {
                            @Override
                            public void onError(String viewTypes) {
                                Intent intent = new Intent(Lotto.this, Popup.class);
                                intent.putExtra("title", "Oops!");
                                intent.putExtra("info", viewTypes);
                                startActivity(intent);
                            }

                            @Override
                            public void onResult(int requestCode, String info, int flags, ArrayList<Integer> values) {
                                Intent intent = new Intent(Lotto.this, Popup.class);
                                intent.putExtra("title", "Success");
                                intent.putExtra("info", info);
                                startActivity(intent);
                                // The local count and balance are adjusted by one ticket and
                                // ticketCost, e.g. 3 tickets and 500 points at a cost of 100
                                // become 2 tickets and 400 points.
                                ticketCount--;
                                points -= ticketCost;
                                refreshAvailableTickets();
                                balanceView.setText(String.valueOf(points));
                                Lotto.clearSelection(Lotto.this);
                                setResult(8);
                            }
                        };

                        String token = pref.getString(ApiConstants.strings[2], "");
                        // The ten-digit pick is appended directly to the confirm path, e.g. picks
                        // 11, 22, 33, 44 and 55 append "1122334455".
                        String lottoconfirmUrl = AppConfig.siteUrl + ApiConstants.strings[5] + finalNumberSets;
                        LottoConfirmRequest loginRequester = new LottoConfirmRequest(lottoconfirmUrl,
                                new LottoConfirmListener(pref, helper),
                                new LottoConfirmErrorListener(ctx, Locked.class),
                                token);

                        NetworkHelper.getRequestQueue(ctx.getApplicationContext()).add(loginRequester);
                    } else {
                        Intent intent = new Intent(Lotto.this, Popup.class);
                        intent.putExtra("title", "Oops!");
                        intent.putExtra("info", "Enter a complete 5 sets of numbers then click " +
                                "confirm button");
                        startActivity(intent);
                    }
                }
            }
        });

        findViewById(R.id.lotto_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Lotto.clearSelection(Lotto.this);
            }
        });

        findViewById(R.id.lotto_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) interstitialAd.show();
                else finish();
            }
        });

        findViewById(R.id.lotto_earn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Lotto.this, OfferTabs.class));
            }
        });

        findViewById(R.id.lotto_your_tickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen for a result; the balance it returns arrives in
                // onActivityResult under request code 133.
                startActivityForResult(new Intent(Lotto.this, LottoHist.class), 133);
            }
        });

        // Closing the ad finishes the screen, which completes the back action that showed it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    public final void refreshAvailableTickets() {
        availableTicketsView.setText(String.valueOf("Available tickets: " + ticketCount));
    }
}
