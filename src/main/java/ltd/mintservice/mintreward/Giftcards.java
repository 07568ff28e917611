/*
 * A gift card screen that loads reward items with Flags.loadItems in mode 1, using a token stored
 * under "cc". Tapping an item opens WdConfirm with type 1 when a "cred" value is stored; otherwise
 * the user sees a login toast. Result 9 is set on creation and becomes 8 on finish if the shared
 * "reload" flag was set, and the flag is cleared at that point.
 */
package ltd.mintservice.mintreward;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.Flags;
import app.feed.ListItem;
import app.ui.base.BaseActivity;

import ltd.mintservice.mintreward.helper.Locked;

public class Giftcards extends BaseActivity
{
    public SharedPreferences prefs;

    @Override
    public void finish()
    {
        // Clearing the flag before reporting 8 makes sure the reload is signalled only once.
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
        setContentView(R.layout.rewards);

        GridView gridView = (GridView) findViewById(R.id.rewards_gridView);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // When the token is null, nothing is loaded, no item listener is attached, and the close
        // button is the only thing that works.
        final String token = prefs.getString("cc", null);

        if(token != null)
        {
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.rewards_progress);
            // Mode 1 is the only value this screen passes, unlike the coin screen's 0 and 2.
            new Flags().loadItems(AppConfig.siteUrl, this, R.layout.item_rewards, R.id.igiftcard_item_title,
                    R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts,
                        gridView, progressBar, Locked.class, token, 1);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Having a token is not enough; a missing "cred" still blocks the tap with a
                    // toast.
                    if(prefs.getString("cred", null) == null)
                        Toast.makeText(Giftcards.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                    else
                    {
                        ListItem item = (ListItem) parent.getAdapter().getItem(position);
                        // The title is the amount, a space, then the name, e.g. amount 10 and name
                        // "Y" give "10 Y".
                        Intent intent = new Intent(Giftcards.this, WdConfirm.class)
                                .putExtra("id", item.id)
                                .putExtra("title", item.amount + " " + item.name)
                                .putExtra("type", 1);

                        startActivity(intent);
                    }
                }
            });
        }
        else Toast.makeText(this, getString(R.string.login_first), Toast.LENGTH_LONG).show();

        findViewById(R.id.rewards_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Set on every create, so 9 is returned unless finish replaces it.
        setResult(9);
    }
}
