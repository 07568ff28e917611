/*
 * Shows the player's lotto ticket history in a list. One request fetches the history, and its
 * callback fills the new-ticket line, builds one row map per ticket for a SimpleAdapter and hands
 * the balance back to the opening screen. The result starts as 99 and becomes 88 with a "balance"
 * extra only after a successful response, which Lotto reads in its onActivityResult. The screen
 * closes when it is paused or when its holder view is tapped.
 */
package ltd.mintservice.mintreward.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import games.madshock.ms.R;

import app.feed.HistoryCallback;
import app.feed.ApiConstants;
import app.feed.LottoHistoryListener;
import app.feed.LottoHistoryErrorListener;
import app.feed.LottoHistoryRequest;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;
import app.net.NetworkHelper;

public class LottoHist extends BaseActivity {

    public ListView historyList;
    public ProgressBar progressBar;
    public TextView newTicketsView;
    /**
     * Star images indexed by each ticket's "c" value, so that value must be 0 to 5 or the lookup
     * throws.
     */
    public int[] starDrawables = {
            R.drawable.star_0,
            R.drawable.star_1,
            R.drawable.star_2,
            R.drawable.star_3,
            R.drawable.star_4,
            R.drawable.star_5
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lotto_history);
        newTicketsView = findViewById(R.id.lotto_history_new_tickets);
        historyList = findViewById(R.id.lotto_history_listView);
        progressBar = findViewById(R.id.lotto_history_progress);
        // Default result; if no history response succeeds, the caller gets 99 and keeps its
        // balance unchanged.
        setResult(99);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String site = AppConfig.siteUrl;
        HistoryCallback helper = new HistoryCallback() {
            @Override
            public void error(String viewTypes) {
                Intent intent = new Intent(LottoHist.this, Popup.class);
                intent.putExtra("title", "Oops!");
                intent.putExtra("info", viewTypes);
                startActivity(intent);
            }

            @Override
            public void result(ArrayList<String> viewTypes, ArrayList<Map<String, Object>> values) {
                progressBar.setVisibility(View.GONE);
                // viewTypes holds the balance at index 0 and a comma-separated list of new tickets
                // at index 1, shown with wide separators, e.g. "a,b" becomes "a   ||   b".
                String newTickets = viewTypes.get(1).replace(",", "   ||   ");
                newTicketsView.setText(newTickets);
                ArrayList<Map<String ,Object>> list = new ArrayList<>();
                for (int i = 0; i < values.size(); i++) {
                    Map<String, Object> viewType = values.get(i);
                    Map<String, Object> item = new HashMap<>();
                    item.put("n", getStringWithSpace(String.valueOf(viewType.get("n"))));
                    // The "c" value picks the star image; an "isCash" value of 1 picks the coin
                    // icon, and any other value picks the gem.
                    item.put("s", starDrawables[(int) viewType.get("c")]);
                    if ((int) viewType.get("isCash") == 1) item.put("t", R.drawable.coin);
                    else item.put("t", R.drawable.gem);
                    item.put("a", String.valueOf(viewType.get("r")));
                    list.add(item);
                }

                // The four keys map in order to the number text, the star image, the coin or gem
                // image and the amount text of each row.
                SimpleAdapter adapter = new SimpleAdapter(
                        LottoHist.this,
                        list,
                        R.layout.item_lotto_hist,
                        new String[]{"n", "s", "t", "a"},
                        new int[]{
                                R.id.item_lotto_hist_number,
                                R.id.item_lotto_hist_star,
                                R.id.item_lotto_hist_coin_points,
                                R.id.item_lotto_hist_amount
                        });
                historyList.setAdapter(adapter);
                setResult(88);
                // This second setResult replaces the first one, keeping code 88 and adding the
                // balance extra that Lotto parses.
                Intent intent = new Intent();
                intent.putExtra("balance",  viewTypes.get(0));
                setResult(88, intent);
            }


        };

        String token = preferences.getString(ApiConstants.strings[2], "");
        String historyUrl = AppConfig.siteUrl + ApiConstants.strings[9];
        LottoHistoryRequest loginRequester = new LottoHistoryRequest(historyUrl,
                new LottoHistoryListener(preferences, helper),
                new LottoHistoryErrorListener(this, Locked.class),
                token);

        NetworkHelper.getRequestQueue(getApplicationContext()).add(loginRequester);

        findViewById(R.id.lotto_history_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause sends the result to Lotto as soon as the user leaves, and the screen
        // cannot be returned to later.
        finish();
    }

    // Groups the ticket digits in pairs separated by spaces
    private String getStringWithSpace(String number) {
        try {
            // DecimalFormat takes its grouping size from the last group, here 2, and US symbols
            // group with a comma in any locale, so 1122334455 formats as "11,22,33,44,55" and
            // then becomes "11 22 33 44 55". Text that does not parse as a long is returned unchanged.
            long longNumber = Long.parseLong(number);
            DecimalFormat formatter = new DecimalFormat("##,##,##,##,##", DecimalFormatSymbols.getInstance(Locale.US));
            number = formatter.format(longNumber).replaceAll(",", " ");
        } catch (Exception ignored) {}
        return number;
    }
}
