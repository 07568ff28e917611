/*
 * A history screen with five text tabs, four of which fetch a history category through
 * RequestHelper.fetchCode, using a HistoryLoader bound to this activity and to menu numbers 1 to
 * 4. Each tab click shows the shared progress dialog, resets every tab to the unselected color,
 * starts the load, and then highlights itself. The "others" tab loads nothing; it clears the type
 * area and the list and shows a toast. The credential, colors, inflated type views and dialog are
 * all set up in onAttachedToWindow, so they are ready before the first load of menu 1.
 */
package ltd.mintservice.mintreward;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.RequestHelper;
import app.ui.HistoryLoader;
import app.ui.base.BaseActivity;

public class History extends BaseActivity
{
    /**
     * Only one tab is red at a time, because resetTabColors runs before each highlight.
     */
    public TextView generalTab, gameTab, referralTab, withdrawalTab, othersTab;
    public int selectedColor, unselectedColor;
    public ListView historyList;
    public LinearLayout typeContainer;
    /**
     * Inflated with a null root and given match-parent params; they stay null if no inflater
     * service is returned.
     */
    public View generalView, gameView, referralView, withdrawalView;

    /**
     * Defaults to an empty string rather than null when no "cred" is stored, so loadHistory always
     * gets a non-null value.
     */
    public String credential;
    public ProgressDialog progressDialog;

    /**
     * Static and takes the activity, so it can be called from the anonymous click listeners.
     */
    public static void resetTabColors(History history)
    {
        history.generalTab.setTextColor(history.unselectedColor);
        history.gameTab.setTextColor(history.unselectedColor);
        history.referralTab.setTextColor(history.unselectedColor);
        history.withdrawalTab.setTextColor(history.unselectedColor);
        history.othersTab.setTextColor(history.unselectedColor);
    }

    /**
     * The menu number goes both to the request and to the HistoryLoader, so the loader knows which
     * category its response belongs to.
     */
    public static void loadHistory(History history, int menu)
    {
        RequestHelper.fetchCode(history, AppConfig.siteUrl, history.credential, menu, new HistoryLoader(history, menu));
    }

    public final void fillParent(View view)
    {
        // Inflating with a null root drops the layout's root params, so match-parent params are
        // set here by hand.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public final void showUnavailable()
    {
        // Clears both the type area and the list so no earlier category's rows stay on screen.
        typeContainer.removeAllViews();
        historyList.setAdapter(null);
        Toast.makeText(this, "Not available for your account", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);

        historyList = (ListView) findViewById(R.id.history_listView);
        typeContainer = (LinearLayout) findViewById(R.id.history_types);
        generalTab = (TextView) findViewById(R.id.history_go_general);
        gameTab = (TextView) findViewById(R.id.history_go_game);
        referralTab = (TextView) findViewById(R.id.history_go_referral);
        withdrawalTab = (TextView) findViewById(R.id.history_go_withdrawal);
        othersTab = (TextView) findViewById(R.id.history_go_others);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        selectedColor = Color.RED;
        unselectedColor = ContextCompat.getColor(this, R.color.semi_white_2);
        credential = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("cred", "");

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The inflater is checked because getSystemService can return null; in that case the four
        // type views are not created.
        if(mInflater != null)
        {
            generalView = mInflater.inflate(R.layout.item_history_general_type, null);
            fillParent(generalView);

            gameView = mInflater.inflate(R.layout.item_history_game_type, null);
            fillParent(gameView);

            referralView = mInflater.inflate(R.layout.item_history_referral_type, null);
            fillParent(referralView);

            withdrawalView = mInflater.inflate(R.layout.item_history_withdrawal_type, null);
            fillParent(withdrawalView);
        }

        // Not cancelable, so the user cannot dismiss it while a fetch is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.show();

        // The first load uses menu 1, matching the general tab that is highlighted just below.
        loadHistory(this, 1); // initial load general type

        generalTab.setTextColor(selectedColor);
        generalTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is shown again on every tab click because the same instance is reused
                // for each load.
                History.this.progressDialog.show();
                resetTabColors(History.this);
                loadHistory(History.this, 1);
                History.this.generalTab.setTextColor(History.this.selectedColor);
            }
        });

        gameTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                History.this.progressDialog.show();
                resetTabColors(History.this);
                loadHistory(History.this, 2);
                History.this.gameTab.setTextColor(History.this.selectedColor);
            }
        });

        referralTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                History.this.progressDialog.show();
                resetTabColors(History.this);
                loadHistory(History.this, 3);
                History.this.referralTab.setTextColor(History.this.selectedColor);
            }
        });

        withdrawalTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                History.this.progressDialog.show();
                resetTabColors(History.this);
                loadHistory(History.this, 4);
                History.this.withdrawalTab.setTextColor(History.this.selectedColor);
            }
        });

        othersTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // No progress dialog is shown here because no request is made; showUnavailable
                // finishes at once.
                resetTabColors(History.this);
                History.this.othersTab.setTextColor(History.this.selectedColor);
                showUnavailable();
            }
        });

        findViewById(R.id.history_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
