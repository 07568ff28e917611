/*
 * Shows a leaderboard list with a close button. onCreate inflates the layout and finds the list.
 * onAttachedToWindow then hands that list to RequestHelper.loadHistory, together with the row
 * layout, the place, name and amount view ids, and Popup.class.
 */
package ltd.mintservice.mintreward;

import android.view.View;

import games.madshock.ms.R;

import app.feed.RequestHelper;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;

import ltd.mintservice.mintreward.helper.Popup;

public class Leaderboard extends BaseActivity {

    public android.widget.ListView leaderboardList;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // reads the config so that it is initialised
        String siteUrl = AppConfig.siteUrl;
        // leaderboardList must already be set at this point. onCreate always runs before the
        // window is attached, so it is.
        RequestHelper.loadHistory(this, AppConfig.siteUrl, 10, leaderboardList, R.layout.item_leaderboard, R.id.leaderboard_item_place, R.id.leaderboard_item_name, R.id.leaderboard_item_amount, Popup.class);

        findViewById(R.id.leaderboard_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaderboard);

        leaderboardList = findViewById(R.id.leaderboard_listView);

    }
}
