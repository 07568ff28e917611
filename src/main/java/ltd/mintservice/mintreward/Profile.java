/*
 * Shows the signed-in user's profile and lets the user change the avatar, name or password through
 * one shared dialog. onCreate binds the profile views and the default preferences.
 * onAttachedToWindow then hands them to ApiClient.clearSession and wires the edit buttons. Each
 * button opens showEditDialog with a type code (0 avatar URL, 1 name, 2 password). That code
 * travels into ProfileFieldSaveListener, and updateProfileField uses the same code to choose which
 * view ApiClient.sendVerification receives.
 */
package ltd.mintservice.mintreward;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.ApiClient;
import app.ui.ProfileFieldSaveListener;
import app.ui.DialogCancelListener;
import app.ui.base.BaseActivity;

import ltd.mintservice.mintreward.helper.Popup;

public class Profile extends BaseActivity {

    // UI elements
    public TextView idText, nameText, emailText;
    public ImageView avatarImage;
    public SharedPreferences preferences;
    /**
     * Both fields are reassigned by every showEditDialog call. secondEditInput is set only for
     * type 2, so after a name or avatar dialog it still holds whatever an earlier password dialog
     * left.
     */
    public EditText editInput, secondEditInput;

    // System methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        idText = findViewById(R.id.profile_id);
        nameText = findViewById(R.id.profile_name);
        emailText = findViewById(R.id.profile_email);
        avatarImage = findViewById(R.id.profile_avatar);
        // onCreate runs before the window is attached, so preferences and the views are bound
        // before onAttachedToWindow and updateProfileField read them.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach and passes the endpoint, the preferences, all four profile views
        // and the Popup class; the fields must already be bound here.
        ApiClient.clearSession(
                this, AppConfig.siteUrl, preferences, idText, nameText, emailText, avatarImage, Popup.class
        );
        // Tapping the outer holder closes the profile screen.
        findViewById(R.id.profile_holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The third argument is the type code that ends up in ProfileFieldSaveListener: 0 here, 2
        // for password, 1 for name.
        findViewById(R.id.profile_avatar_edit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showEditDialog(Profile.this, "Enter avatar URL:", 0);
            }
        });
        findViewById(R.id.profile_password_change).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showEditDialog(Profile.this, "Change password:", 2);
            }
        });
        findViewById(R.id.profile_name_change).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showEditDialog(Profile.this, "Enter a name:", 1);
            }
        });
    }

    // Local methods
    public static void showEditDialog(Profile profile, String title, int dialogType) {
        // Builds the dialog in code as a vertical LinearLayout. It is static and takes the
        // activity explicitly, so it writes the new inputs into that activity's fields.
        final AlertDialog.Builder alert = new AlertDialog.Builder(profile, R.style.AlertDialogCustom);
        alert.setTitle(title);
        profile.editInput = new EditText(profile);
        profile.editInput.setBackgroundColor(Color.argb(30, 0, 0, 0));
        LinearLayout dialogLayout = new LinearLayout(profile);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object is shared by both fields in the password case, giving them the
        // same 30px side margins and 10px top margin.
        lp.setMargins(30, 10, 30, 0);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        profile.editInput.setPadding(20, 15, 20, 15);
        // Type 2 gets two fields with input type 129. Any other code, including an unknown value,
        // gets the single plain-text field.
        if (dialogType == 2) {
            profile.editInput.setInputType(129);
            dialogLayout.addView(profile.editInput, lp);
            profile.secondEditInput = new EditText(profile);
            profile.secondEditInput.setPadding(20, 15, 20, 15);
            profile.secondEditInput.setBackgroundColor(Color.argb(30, 0, 0, 0));
            profile.secondEditInput.setInputType(129);
            dialogLayout.addView(profile.secondEditInput, lp);
        } else {
            profile.editInput.setInputType(InputType.TYPE_CLASS_TEXT);
            dialogLayout.addView(profile.editInput, lp);
        }
        alert.setView(dialogLayout);
        // Submit passes the type code to ProfileFieldSaveListener, and Cancel goes to
        // DialogCancelListener; nothing is read from the fields here.
        alert.setPositiveButton("Submit", new ProfileFieldSaveListener(profile, dialogType));
        alert.setNegativeButton("Cancel", new DialogCancelListener(profile));
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Type 0 passes the avatar view and null for the name view and follow-up class. Every other
     * code, 1 and 2 alike, passes the name view and Splash.class instead. The code and value are
     * forwarded unchanged.
     */
    public static void updateProfileField(Profile profile, int targetField, String fieldValue) {
        if (targetField == 0) {
            ApiClient.sendVerification(profile, AppConfig.siteUrl, profile.preferences, targetField, fieldValue, profile.avatarImage, null, Popup.class, null);
        } else {
            ApiClient.sendVerification(profile, AppConfig.siteUrl, profile.preferences, targetField, fieldValue, null, profile.nameText, Popup.class, Splash.class);
        }
    }
}
