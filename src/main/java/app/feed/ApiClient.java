/*
 * The app's account calls: email and Google sign-in, a new account, the password reset mail, the
 * profile and its changes, and the stored token ("cred"). A refusal or a failed request closes the
 * dialog, shows the sign-in button again and shows the message in the given Popup screen; an email
 * sign-in that the server refuses also opens the Forget screen behind it.
 */
package app.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import ltd.mintservice.mintreward.helper.Popup;

import org.json.JSONObject;

import app.net.NetworkHelper;

public class ApiClient {

    /**
     * Paths and keys: 0 email sign-in, 1 Google sign-in, 2 new account, 3 reset mail, 4 profile,
     * 5 the token's preference; 9 is the licence service that RequestHelper.verifyPackage expects.
     */
    public static final String[] strings = {"/api/login", "/api/google", "/api/register", "/api/forgot", "/api/profile",
            "cred", "error", "title", "info", "https://licence.example/api/verify"};

    /** The signed-in user's token, or null when signed out. */
    public static String readStoredToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString(strings[5], null);
    }

    /** Email sign-in; a refusal opens forgetClass, then shows its message in the Popup and the button again. */
    public static void fetchItems(String base, Activity activity, HashMap<String, String> post, ProgressDialog progressDialog,
                                  Class homeClass, ImageView button, Class forgetClass) {
        signIn(activity, base + strings[0], post, progressDialog, button, homeClass, Popup.class, "Oops!", forgetClass);
    }

    /** Google sign-in by the account's email: signs in, or creates the account when it is new. */
    public static void register(String base, Activity activity, String email, String referrer, ProgressDialog progressDialog, Class homeClass,
                                ImageView button, String deviceId, String countryCode, Class popupClass, String errorText) {
        HashMap<String, String> post = new HashMap<>();
        post.put("email", email);
        post.put("ref", referrer);
        post.put("did", deviceId);
        post.put("cc", countryCode);
        signIn(activity, base + strings[1], post, progressDialog, button, homeClass, popupClass, errorText, null);
    }

    /** Creates a new account from Register's fields and signs it in. */
    public static void updateProfile(String base, Activity activity, HashMap<String, String> params, ProgressDialog progressDialog,
                                     ImageView button, Class homeClass, Class popupClass, String errorText) {
        signIn(activity, base + strings[2], params, progressDialog, button, homeClass, popupClass, errorText, null);
    }

    /** Asks for the password reset mail; on success shows the success holder. */
    public static void loadPanel(final Activity activity, String base, String email, final ProgressDialog progressDialog,
                                 final LinearLayout successHolder, final Class popupClass) {
        HashMap<String, String> post = new HashMap<>();
        post.put("email", email);
        send(activity, Request.Method.POST, base + strings[3], post, null, new Answer() {
            @Override
            void done(JSONObject answer) {
                progressDialog.dismiss();
                successHolder.setVisibility(View.VISIBLE);
            }

            @Override
            void failed(String message) {
                progressDialog.dismiss();
                popup(activity, popupClass, message);
            }
        });
    }

    /** Fills the profile: id, name, email and the avatar when there is one. */
    public static void clearSession(final Activity activity, String base, SharedPreferences preferences, final TextView idText,
                                    final TextView nameText, final TextView emailText, final ImageView avatarImage, final Class popupClass) {
        send(activity, Request.Method.GET, base + strings[4], null, preferences.getString(strings[5], null), new Answer() {
            @Override
            void done(JSONObject answer) {
                idText.setText(answer.optString("id"));
                nameText.setText(answer.optString("name"));
                emailText.setText(answer.optString("email"));
                showAvatar(activity, answer, avatarImage);
            }

            @Override
            void failed(String message) {
                popup(activity, popupClass, message);
            }
        });
    }

    /**
     * Saves a profile field (0 avatar, 1 name, 2 password), then shows the new avatar or name in
     * the view given and restarts at the class given.
     */
    public static void sendVerification(final Activity activity, String base, SharedPreferences preferences, int field, String value,
                                        final ImageView avatarImage, final TextView nameText, final Class popupClass, final Class nextClass) {
        HashMap<String, Object> post = new HashMap<>();
        post.put("field", field);
        post.put("value", value);
        send(activity, Request.Method.POST, base + strings[4], post, preferences.getString(strings[5], null), new Answer() {
            @Override
            void done(JSONObject answer) {
                Toast.makeText(activity, answer.optString("message"), Toast.LENGTH_LONG).show();
                if (avatarImage != null) showAvatar(activity, answer, avatarImage);
                if (nameText != null) nameText.setText(answer.optString("name"));
                if (nextClass != null) {
                    activity.startActivity(new Intent(activity, nextClass));
                    activity.finish();
                }
            }

            @Override
            void failed(String message) {
                popup(activity, popupClass, message);
            }
        });
    }

    /** The answer of one account call: done with the answer, or failed with a message. */
    abstract static class Answer implements Response.Listener<JSONObject>, Response.ErrorListener {
        abstract void done(JSONObject answer);

        abstract void failed(String message);

        @Override
        public void onResponse(JSONObject response) {
            if (response.has(strings[6])) failed(response.optString(strings[6]));
            else done(response);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            failed("Could not reach the server.");
        }
    }

    static void send(Context context, int method, String url, Map body, String token, Answer answer) {
        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(new AuthorizedJsonRequest(method, url,
                body == null ? null : new JSONObject(body), answer, answer, token));
    }

    static void signIn(final Activity activity, String url, HashMap<String, String> post, final ProgressDialog progressDialog,
                       final ImageView button, final Class homeClass, final Class popupClass, final String errorText,
                       final Class forgetClass) {
        send(activity, Request.Method.POST, url, post, null, new Answer() {
            @Override
            public void onResponse(JSONObject response) {
                if (forgetClass != null && response.has(strings[6])) activity.startActivity(new Intent(activity, forgetClass));
                super.onResponse(response);
            }

            @Override
            void done(JSONObject answer) {
                signedIn(activity, progressDialog, answer, homeClass);
            }

            @Override
            void failed(String message) {
                progressDialog.dismiss();
                button.setVisibility(View.VISIBLE);
                activity.startActivity(new Intent(activity, popupClass).putExtra(strings[7], errorText).putExtra(strings[8], message));
            }
        });
    }

    /** Stores the signed-in user's token and id (the referral id of invite links) and opens home. */
    static void signedIn(Activity activity, ProgressDialog progressDialog, JSONObject answer, Class homeClass) {
        progressDialog.dismiss();
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                .putString(strings[5], answer.optString("token")).putString("uid", answer.optString("id")).apply();
        activity.startActivity(new Intent(activity, homeClass));
        activity.finish();
    }

    static void showAvatar(Context context, JSONObject answer, ImageView avatarImage) {
        String avatar = answer.optString("avatar");
        if (!avatar.isEmpty()) Picasso.with(context).load(avatar).into(avatarImage);
    }

    static void popup(Activity activity, Class popupClass, String message) {
        activity.startActivity(new Intent(activity, popupClass).putExtra(strings[7], "Oops!").putExtra(strings[8], message));
    }
}
