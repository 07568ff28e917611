/*
 * Collects a name, email and password for a new account, checks them locally, and sends them with
 * stored device values to the server. The submit listener validates the fields. Only when every
 * check passes does it hide the button, show a progress dialog and call signUp. signUp rereads the
 * fields and builds the parameter map for ApiClient.updateProfile, which also receives the dialog,
 * the button, the Home and Popup classes and the failure text. Back and cancel both return to
 * Login, while the system back key goes to AppConfig.landingScreen.
 */
package ltd.mintservice.mintreward;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import games.madshock.ms.R;

import app.feed.ApiClient;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;
import app.util.PreferenceData;

import java.util.HashMap;

import ltd.mintservice.mintreward.helper.Popup;

public class Register extends BaseActivity {

    // UI elements
    public EditText nameInput, emailInput, passwordInput, confirmPasswordInput;
    public ImageView submitButton;
    public SharedPreferences preferences;

    // System methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        nameInput = findViewById(R.id.reg_name);
        emailInput = findViewById(R.id.reg_email);
        passwordInput = findViewById(R.id.reg_pass1);
        confirmPasswordInput = findViewById(R.id.reg_pass2);
        submitButton = findViewById(R.id.reg_submit);

        // Calling the signup method with the given details
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every check runs even after an earlier one fails, so all invalid fields show
                // their errors at the same time.
                Boolean checkPassed = true;
                String nameVal = nameInput.getText().toString();
                String emailVal = emailInput.getText().toString();
                String passwordVal = passwordInput.getText().toString();
                int nameValLength = nameVal.length();
                int passValLength = passwordVal.length();
                // The name must be 3 to 15 characters long: "ab" (2) fails, "abc" passes, and a
                // 16-character name fails.
                if (nameVal.isEmpty() || nameValLength < 3 || nameValLength > 15) {
                    nameInput.setError(getString(R.string.namelimit));
                    checkPassed = false;
                } else {
                    nameInput.setError(null);
                }
                // The whole string must match Patterns.EMAIL_ADDRESS; text that merely contains an
                // address fails.
                if (emailVal.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()) {
                    emailInput.setError(getString(R.string.enteremail));
                    checkPassed = false;
                } else {
                    emailInput.setError(null);
                }
                // The password must be 6 to 20 characters. The confirmation field is not checked
                // here and is only sent later as password_confirmation.
                if (passwordVal.isEmpty() || passValLength < 6 || passValLength > 20) {
                    passwordInput.setError(getString(R.string.passlimit));
                    checkPassed = false;
                } else {
                    passwordInput.setError(null);
                }
                // On failure the button stays visible for another attempt. On success it is hidden
                // while the request runs and is handed to ApiClient.updateProfile.
                if (!checkPassed) {
                    Toast.makeText(getBaseContext(), getString(R.string.regfail), Toast.LENGTH_LONG).show();
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                    // The progress dialog is created here but is not dismissed in this class; it
                    // is passed through signUp to ApiClient.updateProfile.
                    final ProgressDialog progressDialog = new ProgressDialog(Register.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(getString(R.string.creatingacc));
                    progressDialog.show();
                    signUp(progressDialog);
                }
            }
        });

        findViewById(R.id.reg_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Register.this, Login.class));
                finish();
            }
        });
        findViewById(R.id.reg_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Register.this, Login.class));
                finish();
            }
        });
    }

    /**
     * The system back key goes to the configured landing screen rather than to Login as the
     * on-screen back button does.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Register.this, AppConfig.landingScreen));
        finish();
    }

    // Local methods
    private void signUp(final ProgressDialog progressDialog) {
        // Getting the field values to be sent to the server
        String nameVal = nameInput.getText().toString();
        String emailVal = emailInput.getText().toString();
        String passwordVal = passwordInput.getText().toString();
        String passwordValConfirm = confirmPasswordInput.getText().toString();
        // Either value may be absent. A missing country code is still put into the map as null,
        // while "did" is added only when a device id exists.
        String deviceId = preferences.getString("dtkID", null);
        String countryCode = preferences.getString("cc", null);

        // Adding the field values to the parameters
        HashMap<String, String> userRegParams = new HashMap<>();
        userRegParams.put("name", nameVal);
        userRegParams.put("email", emailVal);
        userRegParams.put("password", passwordVal);
        userRegParams.put("password_confirmation", passwordValConfirm);
        userRegParams.put("cc", countryCode);
        // "ref" falls back to "none" when no rfb value has been stored.
        userRegParams.put("ref", preferences.getString("rfb", "none"));
        // The map from PreferenceData.collect is sent as a single string under "data", not as
        // separate parameters.
        userRegParams.put("data", PreferenceData.collect(preferences).toString());
        if (deviceId != null) userRegParams.put("did", deviceId);

        // Creating a new user
        ApiClient.updateProfile(AppConfig.siteUrl, this, userRegParams, progressDialog, submitButton, Home.class, Popup.class, getString(R.string.regfail));
    }
}
