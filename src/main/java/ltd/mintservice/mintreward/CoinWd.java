/*
 * A coin rewards screen that reads a stored token and loads a grid of reward items for it through
 * Flags.loadItems. Three item-click handlers share that one GridView and progress bar: the initial
 * view and the withdraw button use mode 2 and open WdConfirm, while the exchange button reloads
 * with mode 0 and asks for confirmation in a dialog. Each button press replaces the grid's click
 * listener, so only the handler of the most recently chosen tab is ever active. The activity
 * result defaults to 9 and becomes 8 when the shared "reload" flag was set before closing.
 */
package ltd.mintservice.mintreward;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.Flags;
import app.feed.ListItem;
import app.ui.AccountLinkClickListener;
import app.ui.DismissClickListener;
import app.ui.base.BaseActivity;

import ltd.mintservice.mintreward.helper.Locked;

public class CoinWd extends BaseActivity
{
    /**
     * Default shared preferences, used for the "cc" token, the "cred" gate checked on every item
     * click, and the "reload" flag read in finish.
     */
    public SharedPreferences prefs;

    public GridView gridView;
    /**
     * Read once in onCreate; when null, no items are loaded, no tab buttons get listeners, and
     * only the close button works.
     */
    public String token;
    public ProgressBar progressBar;

    @Override
    public void finish()
    {
        // A set "reload" flag replaces the default result 9 from onCreate with 8; the flag is
        // cleared first so a later screen does not report it again.
        if(prefs.getBoolean("reload", false))
        {
            prefs.edit().putBoolean("reload", false).apply();
            setResult(8);
        }

        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_coin);

        gridView = (GridView) findViewById(R.id.rewards_coin_gridView);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        token = prefs.getString("cc", null);
        progressBar = (ProgressBar) findViewById(R.id.rewards_coin_progress);

        // Without a token the grid stays empty and the user gets the login toast instead.
        if(token != null)
        {
            // The first load uses mode 2, the same as the withdraw button, so the screen opens
            // showing the withdraw list.
            new Flags().loadItems(AppConfig.siteUrl, this, R.layout.item_rewards, R.id.igiftcard_item_title,
                    R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts,
                    gridView, progressBar, Locked.class, token, 2);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The "cred" check is separate from the token check, so a user with a token
                    // but no "cred" still gets the login toast on tapping an item.
                    if(prefs.getString("cred", null) == null)
                        Toast.makeText(CoinWd.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                    else
                    {
                        ListItem item = (ListItem) parent.getAdapter().getItem(position);
                        // The title is the amount, a space, then the name, e.g. amount 5 and name
                        // "X" give "5 X"; type 2 goes along with the item id.
                        Intent intent = new Intent(CoinWd.this, WdConfirm.class)
                                .putExtra("id", item.id)
                                .putExtra("title", item.amount + " " + item.name)
                                .putExtra("type", 2);

                        startActivity(intent);
                    }
                }
            });

            findViewById(R.id.rewards_coin_go_exchange).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The bar is shown again before reloading because the same bar is handed to
                    // loadItems for the new list.
                    progressBar.setVisibility(View.VISIBLE);

                    new Flags().loadItems(AppConfig.siteUrl, CoinWd.this, R.layout.item_rewards, R.id.igiftcard_item_title,
                            R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts,
                            gridView, progressBar, Locked.class, token, 0);

                    // This replaces the listener set earlier, so after this button the items open
                    // a confirmation dialog rather than WdConfirm.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            if(prefs.getString("cred", null) == null)
                                Toast.makeText(CoinWd.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                            else
                            {
                                ListItem item = (ListItem) parent.getAdapter().getItem(position);
                                // Built from the tapped item's amount and points, so the dialog
                                // shows the exact exchange being confirmed.
                                String msg = "Are you sure you want to exchange coin" + item.amount + " with " + item.points + " points?";

                                // confirmation dialog for the exchange
                                Dialog dialog = new Dialog(CoinWd.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // With cancel turned off, back or an outside touch cannot close
                                // the dialog; only the yes or no buttons can.
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog);
                                ((TextView) dialog.findViewById(R.id.dialog_text)).setText(msg);
                                // The yes button gets the dialog and the item id so that listener
                                // can act on this item and close the dialog.
                                dialog.findViewById(R.id.dialog_yes).setOnClickListener(new AccountLinkClickListener(CoinWd.this, dialog, item.id));
                                dialog.findViewById(R.id.dialog_no).setOnClickListener(new DismissClickListener(CoinWd.this, dialog));
                                dialog.show();
                            }
                        }
                    });
                }
            });

            // Goes back to mode 2 and to a WdConfirm handler, replacing whatever listener the
            // exchange button installed.
            findViewById(R.id.rewards_coin_go_withdraw).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    progressBar.setVisibility(View.VISIBLE);

                    new Flags().loadItems(AppConfig.siteUrl, CoinWd.this, R.layout.item_rewards, R.id.igiftcard_item_title,
                            R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts,
                            gridView, progressBar, Locked.class, token, 2);

                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            if(prefs.getString("cred", null) == null)
                                Toast.makeText(CoinWd.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                            else
                            {
                                ListItem item = (ListItem) parent.getAdapter().getItem(position);
                                // The title is amount then name, as on the first load.
                                Intent intent = new Intent(CoinWd.this, WdConfirm.class)
                                        .putExtra("id", item.id)
                                        .putExtra("title", item.amount + " " + item.name)
                                        .putExtra("type", 2);

                                startActivity(intent);
                            }
                        }
                    });
                }
            });
        }
        else Toast.makeText(this, getString(R.string.login_first), Toast.LENGTH_LONG).show();

        // Attached whether or not a token exists, so the screen can always be closed.
        findViewById(R.id.rewards_coin_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Runs on every create, so 9 is the result unless finish changes it to 8.
        setResult(9);
    }
}
