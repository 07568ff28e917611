/*
 * A three-step password recovery screen: a yes/no prompt, an email input, and a success panel,
 * shown one at a time by switching the visibility of three holders. A valid email hides the input
 * and is sent through ApiClient.loadPanel together with a progress dialog and the success holder.
 * An invalid email leaves the input visible and shows a toast.
 */
package ltd.mintservice.mintreward;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.ApiClient;
import app.ui.base.BaseActivity;

import ltd.mintservice.mintreward.helper.Popup;

public class Forget extends BaseActivity
{
    public ConstraintLayout promptHolder;
    public ConstraintLayout inputHolder;
    public LinearLayout successHolder;

    /**
     * False for null or empty text, so an empty field never reaches the pattern; otherwise the
     * whole string must match Android's email address pattern.
     */
    public static boolean isValidEmail(String email)
    {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget);

        promptHolder = (ConstraintLayout) findViewById(R.id.forget_prompt_holder);
        inputHolder = (ConstraintLayout) findViewById(R.id.forget_input_holder);
        successHolder = (LinearLayout) findViewById(R.id.forget_success_holder);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Listeners are attached once the window is attached; the views found in onCreate are
        // already set by then.
        findViewById(R.id.forget_yes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Moves from the prompt step to the input step; the success holder stays as it is.
                promptHolder.setVisibility(View.GONE);
                inputHolder.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.forget_no).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        findViewById(R.id.forget_retrieve).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final String email = ((EditText) findViewById(R.id.forget_email)).getText().toString();

                // On failure the input stays visible, so the user can correct the address and try
                // again.
                if(isValidEmail(email))
                {
                    // The input is hidden before the request so it cannot be sent twice while the
                    // dialog is up.
                    inputHolder.setVisibility(View.GONE);

                    final ProgressDialog progressDialog = new ProgressDialog(Forget.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(getString(R.string.wait));
                    progressDialog.show();

                    // The dialog and success holder are handed over with the email, so this screen
                    // never dismisses the dialog or shows the success panel itself.
                    ApiClient.loadPanel(Forget.this, AppConfig.siteUrl, email, progressDialog, successHolder, Popup.class);
                }
                else Toast.makeText(Forget.this, getString(R.string.enteremail), Toast.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.forget_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
