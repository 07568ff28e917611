/*
 * The hub screen: one tab a screen (offers, the games, gift cards, coins, history, leaderboard,
 * invite, profile, settings, support, and sign-in while signed out). A tab's HomeTabTouchListener
 * marks it pressed and opens its intent from tabIntents.
 */
package ltd.mintservice.mintreward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import games.madshock.ms.R;

import app.ui.HomeTabTouchListener;
import app.ui.base.BaseActivity;
import ltd.mintservice.mintreward.games.Lotto;
import ltd.mintservice.mintreward.games.Scratcher;
import ltd.mintservice.mintreward.games.Tanks;
import ltd.mintservice.mintreward.games.Thief;
import ltd.mintservice.mintreward.games.Tripler;
import ltd.mintservice.mintreward.games.Wheel;
import ltd.mintservice.mintreward.offers.OfferTabs;
import ltd.mintservice.mintreward.support.Support;

public class Home extends BaseActivity {

    public final List<Intent> tabIntents = new ArrayList<>();
    public final List<View> tabs = new ArrayList<>();

    /** Marks the tab at index pressed and the others not. */
    public static void pressTab(Home home, int index) {
        for (int i = 0; i < home.tabs.size(); i++) {
            home.tabs.get(i).setBackgroundColor(i == index ? 0xFFB2DFDB : Color.TRANSPARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        int[] ids = {R.id.home_tab_offers, R.id.home_tab_lotto, R.id.home_tab_scratcher, R.id.home_tab_tripler,
                R.id.home_tab_wheel, R.id.home_tab_tanks, R.id.home_tab_thief, R.id.home_tab_giftcards,
                R.id.home_tab_coins, R.id.home_tab_history, R.id.home_tab_leaderboard, R.id.home_tab_invite,
                R.id.home_tab_profile, R.id.home_tab_settings, R.id.home_tab_support, R.id.home_tab_login};
        Class[] screens = {OfferTabs.class, Lotto.class, Scratcher.class, Tripler.class, Wheel.class, Tanks.class,
                Thief.class, Giftcards.class, CoinWd.class, History.class, Leaderboard.class, Invite.class,
                Profile.class, Settings.class, Support.class, Login.class};
        boolean signedIn = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("cred", null) != null;
        for (int i = 0; i < ids.length; i++) {
            View tab = findViewById(ids[i]);
            if (screens[i] == Login.class && signedIn) {
                tab.setVisibility(View.GONE);
                continue;
            }
            tab.setOnTouchListener(new HomeTabTouchListener(this, tabs.size()));
            tabs.add(tab);
            tabIntents.add(new Intent(this, screens[i]));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pressTab(this, -1);
    }
}
