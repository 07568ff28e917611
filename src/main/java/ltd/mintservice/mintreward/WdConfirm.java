/*
 * Confirms a reward withdrawal. It reads the reward's title, id and type from the launching intent
 * and asks the user for an account name. It then submits both through RequestHelper.submitScore
 * while a progress dialog shows. Missing or unreadable extras make the screen finish.
 */
package ltd.mintservice.mintreward;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.RequestHelper;
import app.ui.base.BaseActivity;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;

public class WdConfirm extends BaseActivity {

    // System variables
    public String accountName = "", rewardId;
    public int rewardType;

    // UI elements
    public EditText accountInput;

    // System methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_confirm);
        TextView confirmTitle = findViewById(R.id.rewards_confirm_title);
        accountInput = findViewById(R.id.rewards_confirm_input);

        // getExtras returns null when no extras were sent; the resulting exception is caught and
        // the activity finishes. getInt gives 0 when "type" is absent.
        try {
            Bundle incomingParams = getIntent().getExtras();
            String rewardDescription = incomingParams.getString("title");
            rewardId = incomingParams.getString("id");
            rewardType = incomingParams.getInt("type");
            confirmTitle.setText(rewardDescription);
        } catch (Exception e) {
            finish();
        }

        findViewById(R.id.rewards_confirm_submit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                accountName = accountInput.getText().toString();
                if (!accountName.isEmpty()) {
                    final ProgressDialog progressDialog = new ProgressDialog(WdConfirm.this, AlertDialog.THEME_HOLO_DARK);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(getString(R.string.wait));
                    progressDialog.show();

                    // Add account name in request to submit
                    String fullRewardToken = rewardId + "&acc=" + accountName;
                    RequestHelper.submitScore(AppConfig.siteUrl, WdConfirm.this, fullRewardToken, progressDialog, Locked.class, Popup.class, rewardType);
                } else {
                    // An empty name shows the enteremail message, and nothing is sent.
                    Toast.makeText(WdConfirm.this, getString(R.string.enteremail), Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.rewards_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
