/*
 * Positive-button handler for the Profile edit dialog. It reads profile.editInput and checks the
 * value by fieldIndex (0 image URL, 1 name, 2 password). Valid input goes to
 * Profile.updateProfileField; otherwise a toast or the Popup screen is shown. Only the image URL
 * is sent with spaces replaced by %20; name and password go through as typed.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import games.madshock.ms.R;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import ltd.mintservice.mintreward.Profile;
import ltd.mintservice.mintreward.helper.Popup;

public class ProfileFieldSaveListener implements DialogInterface.OnClickListener {

    public final Profile profile;
    public final int fieldIndex;

    public ProfileFieldSaveListener(Profile profile, int fieldIndex) {
        this.profile = profile;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String text = profile.editInput.getText().toString();
        String encodedText = text.replaceAll(" ", "%20");

        // Emptiness is checked on the encoded text, so blank input does nothing, while input of
        // only spaces is nonempty and is still validated.
        if(!encodedText.isEmpty()) {

            if(fieldIndex == 0) {
                String[] extensions = {
                        "png",
                        "jpg",
                        "gif",
                        "jpeg"
                };

                // The suffix match is case sensitive and no listed extension ends another, so at
                // most one pass reaches the check. A URL ending in ".PNG", or with no listed
                // suffix, is silently ignored.
                for(int i=0; i < extensions.length; i++) {
                    if(encodedText.endsWith(extensions[i])) {

                        boolean isValid = true;

                        try {
                            // setFollowRedirects is static and changes the default for every
                            // HttpURLConnection in the process.
                            HttpURLConnection.setFollowRedirects(false);
                            HttpURLConnection connection = (HttpURLConnection) new URL(encodedText).openConnection();
                            connection.setRequestMethod("HEAD");
                        } catch (Exception e) {
                            // isValid depends only on whether building the URL, opening the
                            // connection or setting HEAD throws. For "a b.png", encoded as
                            // "a%20b.png" with no protocol, both attempts throw and the Popup is
                            // shown.
                            isValid = false;
                            try {
                                HttpsURLConnection.setFollowRedirects(false);
                                HttpsURLConnection connection = (HttpsURLConnection) new URL(encodedText).openConnection();
                                connection.setRequestMethod("HEAD");
                                isValid = true;
                            } catch (Exception e1) {
                                isValid = false;
                            }
                        }

                        if(isValid) {
                            Profile.updateProfileField(profile, fieldIndex, encodedText);
                        } else {
                            Intent intent = new Intent(profile, Popup.class);
                            intent.putExtra("title", "Image checker response");
                            intent.putExtra("info", profile.getString(R.string.badimageurl));
                            profile.startActivity(intent);
                        }
                    }
                }
            }

            else if(fieldIndex == 1) {
                // Length is counted on the raw text, so "Al" (2) is rejected and "Alex" (4) is
                // accepted.
                if(text.length() >= 3 && text.length() <= 15) {
                    Profile.updateProfileField(profile, fieldIndex, text);
                } else {
                    Toast.makeText(profile, profile.getString(R.string.namelimit), Toast.LENGTH_LONG).show();
                }
            }

            else if(fieldIndex == 2) {
                // The second input must match exactly before the 6 to 20 length rule is checked,
                // so a mismatch always gets the mismatch toast.
                if(text.equals(profile.secondEditInput.getText().toString())) {
                    if(text.length() >= 6 && text.length() <= 20) {
                        Profile.updateProfileField(profile, fieldIndex, text);
                    } else {
                        Toast.makeText(profile, profile.getString(R.string.passlimit), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(profile, profile.getString(R.string.pass_not_match), Toast.LENGTH_LONG).show();
                }
            }

        }

    }
}
