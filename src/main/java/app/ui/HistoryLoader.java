/*
 * Fills the History screen's list from rows of strings, one row per history entry, and the tab
 * number picks both the header view and the column layout. The caller hands in a History activity
 * whose typeContainer, header views, historyList and progressDialog are read directly. Results
 * arrive through the LookupCallback callbacks: showError for a failure message and showHistory for
 * the rows. Both callbacks dismiss history.progressDialog, so the spinner must already exist when
 * either runs.
 */
package app.ui;

import android.content.Intent;
import android.widget.SimpleAdapter;

import games.madshock.ms.R;

import app.feed.LookupCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ltd.mintservice.mintreward.History;
import ltd.mintservice.mintreward.helper.Popup;

public class HistoryLoader implements LookupCallback {

    /**
     * tab selects the layout in showHistory; only the values 1 to 5 have branches.
     */
    public final History history;
    public final int tab;

    public HistoryLoader(History history, int tab) {
        this.history = history;
        this.tab = tab;
    }

    /**
     * On failure the spinner is closed and Popup opens with a fixed title and the given text as
     * its info extra.
     */
    @Override
    public void showError(String result) {
        history.progressDialog.dismiss();
        history.startActivity(new Intent(history, Popup.class).putExtra("title", "Oops!").putExtra("info", result));
    }

    @Override
    public void showHistory(ArrayList<ArrayList<String>> result) {

        // Clearing the container first means only one header shows, and for tab 5 or any unknown
        // tab the container is left empty.
        history.typeContainer.removeAllViews();

        // Tabs 1 to 4 each map row positions to named keys, which SimpleAdapter binds in order to
        // the matching TextView ids of the row layout.
        if(tab == 1) {
            history.typeContainer.addView(history.generalView);

            List<Map<String, Object>> item = new ArrayList<>();

            // Tab 1 rows are [points, date]; a row ["25", "d"] becomes text "You received ",
            // points "25", date "d". The inner loop writes the same keys on every pass, so a row
            // with no elements leaves an empty map and a one-element row throws
            // IndexOutOfBoundsException.
            for(int i=0; i < result.size(); i++) {
                Map<String, Object> data = new HashMap<>();
                ArrayList<String> objects = result.get(i);
                for(int j = 0; j < objects.size(); j++) {
                    data.put("text", "You received ");
                    data.put("points", objects.get(0));
                    data.put("date", objects.get(1));
                }
                item.add(data);
            }

            SimpleAdapter adapter = new SimpleAdapter(
                    history,
                    item,
                    R.layout.item_history_general,
                    new String[]{
                            "text",
                            "points",
                            "date"
                    },
                    new int[] {
                            R.id.history_general_text,
                            R.id.history_general_points,
                            R.id.history_general_date
                    }
            );

            history.historyList.setAdapter(adapter);
        }
        else if(tab == 2) {
            history.typeContainer.addView(history.gameView);

            List<Map<String, Object>> item = new ArrayList<>();

            for(int i=0; i < result.size(); i++) {
                Map<String, Object> data = new HashMap<>();
                ArrayList<String> objects = result.get(i);
                for(int j = 0; j < objects.size(); j++) {
                    // Tab 2 rows are [spent, rewarded, flag, date]. Flag "1" gives spent "--" and,
                    // for rewarded "2.000", the text "2.000 coins". Any other flag gives "50
                    // points" for spent "50" and strips ".000", so "2.000" shows as "2".
                    if(objects.get(2).equals("1")) {
                        data.put("spent", "--");
                        data.put("rewarded", objects.get(1) + " coins");
                    } else {
                        data.put("spent", objects.get(0) + " points");
                        data.put("rewarded", objects.get(1).replace(".000", ""));
                    }
                    data.put("date", objects.get(3));
                }
                item.add(data);
            }

            SimpleAdapter adapter = new SimpleAdapter(
                    history,
                    item,
                    R.layout.item_history_game,
                    new String[]{
                            "spent",
                            "rewarded",
                            "date"
                    },
                    new int[] {
                            R.id.history_game_spent,
                            R.id.history_game_rewarded,
                            R.id.history_game_date
                    }
            );

            history.historyList.setAdapter(adapter);
        }
        else if(tab == 3) {
            // Tab 3 rows are [name, date], bound to the referral layout.
            history.typeContainer.addView(history.referralView);

            List<Map<String, Object>> item = new ArrayList<>();

            for(int i=0; i < result.size(); i++) {
                Map<String, Object> data = new HashMap<>();
                ArrayList<String> objects = result.get(i);
                for(int j = 0; j < objects.size(); j++) {
                    data.put("name", objects.get(0));
                    data.put("date", objects.get(1));
                }
                item.add(data);
            }

            SimpleAdapter adapter = new SimpleAdapter(
                    history,
                    item,
                    R.layout.item_history_referral,
                    new String[]{
                            "name",
                            "date"
                    },
                    new int[] {
                            R.id.history_referral_name,
                            R.id.history_referral_date
                    }
            );

            history.historyList.setAdapter(adapter);
        }
        else if(tab == 4) {
            history.typeContainer.addView(history.withdrawalView);

            List<Map<String, Object>> item = new ArrayList<>();

            for(int i=0; i < result.size(); i++) {
                Map<String, Object> data = new HashMap<>();
                ArrayList<String> objects = result.get(i);
                for(int j = 0; j < objects.size(); j++) {
                    data.put("gateway", objects.get(0));
                    data.put("amount", objects.get(1));
                    data.put("account", objects.get(2));
                    // Tab 4 rows are [gateway, amount, account, flag]; only flag "1" reads
                    // completed, and every other value reads pending.
                    if(objects.get(3).equals("1")) data.put("status", "completed");
                    else data.put("status", "pending");
                }
                item.add(data);
            }

            SimpleAdapter adapter = new SimpleAdapter(
                    history,
                    item,
                    R.layout.item_history_withdrawal,
                    new String[]{
                            "gateway",
                            "amount",
                            "account",
                            "status"
                    },
                    new int[] {
                            R.id.history_withdrawal_gateway,
                            R.id.history_withdrawal_amount,
                            R.id.history_withdrawal_account,
                            R.id.history_withdrawal_status
                    }
            );

            history.historyList.setAdapter(adapter);
        }
        else if(tab == 5) {
            // Tab 5 sets no adapter, so historyList keeps whatever adapter it had before.
            history.showUnavailable();
        }

        // Reached for every tab value, so the spinner is always closed once rows arrive.
        history.progressDialog.dismiss();

    }
}
