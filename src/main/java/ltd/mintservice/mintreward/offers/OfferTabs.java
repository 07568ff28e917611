/*
 * Hosts the offer section: a frame showing one offer fragment at a time, four image tabs that
 * switch it, and back and help buttons. onCreate sets the layout and binds the tab views, frame id
 * and active drawable. onAttachedToWindow runs later and relies on those fields when it reads
 * preferences, picks the first fragment and wires the listeners. Each tab change calls
 * replaceFragment and highlightTab together, so the frame and the highlighted tab stay in step.
 */
package ltd.mintservice.mintreward.offers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import games.madshock.ms.R;

import app.ads.InterstitialAds;
import app.ads.OfferwallLauncher;
import app.offers.OfferGridFragment;
import app.offers.OfferListFragment;
import app.offers.OtherOffersFragment;
import app.offers.PlaceholderOffersFragment;

import app.ui.base.BaseActivity;

import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.support.Instruction;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;

public class OfferTabs extends BaseActivity {
    /**
     * Both are set in onAttachedToWindow. loggedIn reflects whether a "cred" preference exists,
     * and this class only ever sets reloadOffers to true.
     */
    public static boolean reloadOffers, loggedIn;
    public ImageView installTab, surveyTab, premiumTab, othersTab, bgView;
    public static SharedPreferences prefs;
    /**
     * Resource ids chosen in onCreate: the container that receives fragments and the drawable that
     * marks the active tab.
     */
    public int frameId, activeTabDrawable;

    /**
     * Forwards to the given activity's replaceFragment; the install, survey and others tabs switch
     * through it.
     */
    public static void swapFragment(OfferTabs ctx, Fragment f) {
        ctx.replaceFragment(f);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Picasso.with(this).load(R.drawable.offers_bg1).into(bgView, null);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        loggedIn = prefs.getString("cred", null) != null;
        // "oreload" is a one-shot request: it raises reloadOffers and is cleared at once, so the
        // next attach does not raise it again.
        if (prefs.getBoolean("oreload", false)) {
            reloadOffers = true;
            prefs.edit().putBoolean("oreload", false).apply();
        }

        // Logged-in users start on the premium list with tab 3 highlighted. Others start on the
        // grid with no tab highlighted, since highlightTab is not called.
        if (loggedIn) {
            replaceFragment(new OfferListFragment());
            highlightTab(3);
        } else replaceFragment(new OfferGridFragment());

        findViewById(R.id.offers_install_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferTabs.swapFragment(OfferTabs.this, new OfferGridFragment());
                highlightTab(1);
            }
        });

        findViewById(R.id.offers_survey_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferTabs.swapFragment(OfferTabs.this, new PlaceholderOffersFragment());
                highlightTab(2);
            }
        });
        findViewById(R.id.offers_premium_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the login state read at attach time. Without a login, a Popup says login is
                // needed and the fragment stays as it was.
                if (loggedIn) {
                    replaceFragment(new OfferListFragment());
                    highlightTab(3);
                } else {
                    Intent poIntent = new Intent(OfferTabs.this, Popup.class);
                    poIntent.putExtra("title", "Oops!").putExtra("info", "Login first to check our premium offers for you");
                    startActivity(poIntent);
                }
            }
        });
        findViewById(R.id.offers_others_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferTabs.swapFragment(OfferTabs.this, new OtherOffersFragment());
                highlightTab(4);
            }
        });
        findViewById(R.id.offers_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.offers_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfferTabs.this, Instruction.class).putExtra("type", "offer"));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offers);
        frameId = R.id.offers_frameLayout;
        activeTabDrawable = R.drawable.offers_tab_active;
        installTab = findViewById(R.id.offers_install_tab);
        surveyTab = findViewById(R.id.offers_survey_tab);
        premiumTab = findViewById(R.id.offers_premium_tab);
        othersTab = findViewById(R.id.offers_others_tab);
        bgView = findViewById(R.id.offers_bg);
        OfferwallLauncher.openTapjoyPlacement(this, getString(R.string.Tapjoy_PLACEMENT_BETWEENGAMES));
        OfferwallLauncher.setUpOfferToro(this);
        // skip ads while the IronSource key is still the placeholder
        if (!getString(R.string.IronSrc_APP_KEY).equals("YOUR_IRONSOURCE_APP_KEY")) InterstitialAds.showInterstitial(this);
    }

    public final void replaceFragment(Fragment nFrag) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(frameId, nFrag);
        trans.commit();
    }

    /**
     * position is 1-based: highlightTab(3) puts the active drawable on premiumTab and clears the
     * other three with resource 0. Any value outside 1 to 4 clears all four.
     */
    public final void highlightTab(int position) {
        ImageView[] tabs = new ImageView[]{installTab, surveyTab, premiumTab, othersTab};
        for (int i = 0; i < 4; i++) {
            if (i == position - 1) {
                tabs[i].setImageResource(activeTabDrawable);
            } else tabs[i].setImageResource(0);
        }
    }
}
