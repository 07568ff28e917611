/*
 * Shows a logged-in user's referral link and lets them copy it or share it through Google+,
 * Facebook or Twitter. onCreate first requires a stored "cred" preference. It then fills the link
 * text from the "rwlink" preference, or asks Dlink to create a link. Every button checks the link
 * field before acting, so while it is null each button only shows a "not ready" toast. The share
 * buttons build a plain-text ACTION_SEND intent and pin it to an installed app through
 * restrictToPackage; when no such app is found, they open the service's web share page instead.
 */
package ltd.mintservice.mintreward;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import app.ui.base.BaseActivity;

import games.madshock.ms.R;

import ltd.mintservice.mintreward.helper.Dlink;

import com.squareup.picasso.Picasso;

public class Invite extends BaseActivity {



    /**
     * Holds the link the buttons act on, and null means not ready. onCreate assigns it only when
     * the preference already held a link.
     */
    public String link = null;
    public android.widget.TextView linkText;

    /** Receives from Dlink the link it created, or the error text when it could not create one. */
    public interface InviteHandler extends Dlink.LinkCallback {
        void setInviteLink(String link);
    }

    /**
     * Makes targetIntent explicit for the first activity that can handle it and whose package name
     * begins with the given prefix. It returns true after changing the intent, or false with the
     * intent untouched when nothing matches. Matching is by prefix, so "com.facebook.katana" would
     * also match a package named "com.facebook.katana.beta". When several activities match, the
     * first in the package manager's order wins.
     */
    public static boolean restrictToPackage(Invite invite, android.content.Intent targetIntent, final String packageCodePathStarts) {
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
        // which are the ones an implicit startActivity would consider.
        for (android.content.pm.ResolveInfo resolveInfo : invite.getPackageManager().queryIntentActivities(targetIntent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY))
            if (resolveInfo.activityInfo.packageName.startsWith(packageCodePathStarts)) {
                // Setting package and class makes the intent explicit, so startActivity opens that
                // app directly instead of a chooser.
                targetIntent.setClassName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name);
                return true;
            }
        return false;
    }
    /**
     * Runs the setup only when the "cred" preference exists. Otherwise it toasts a login prompt
     * and calls finish, and the else branch keeps the layout and listeners from being set up on an
     * activity that is closing.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (preferences.getString("cred", null) == null) {
            android.widget.Toast.makeText(this, getString(R.string.login_first), android.widget.Toast.LENGTH_LONG).show();
            finish();
        } else {
            setContentView(R.layout.invite);
            //set background
            {
                final android.widget.ImageView imageView = findViewById(R.id.invite_bg);
                Picasso.with(this)
                        .load(R.drawable.referral_bg)
                        .into(imageView, null);
            }
            //close button
            {
                findViewById(R.id.invite_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
            // Touches outside the window no longer finish the activity, so the close button is the
            // on-screen way out.
            setFinishOnTouchOutside(false);


            //get link from preferences
            linkText = findViewById(R.id.invite_link);
            {
                // This local shadows the field. The field is assigned explicitly below because the
                // click listeners read the field, not this local.
                final String link = preferences.getString("rwlink", null);
                if (link == null) {
                    linkText.setText(getString(R.string.generating));
                    // No link is stored yet, so the text shows a generating message while
                    // Dlink.createInviteLink receives this activity and the preferences to produce
                    // one.
                    new Dlink().createInviteLink(this, preferences, new InviteHandler() {
                        @Override
                        public void setInviteLink(String created) {
                            linkText.setText(created);
                            // Dlink stores "rwlink" only for a created link; an error text leaves link null.
                            Invite.this.link = preferences.getString("rwlink", null);
                        }
                    });
                } else {
                    linkText.setText(link);
                    this.link = link;
                }
            }

            //buttons
            {
                //copy link
                {
                    // Requires the link field to be non-null, but copies the text currently shown
                    // in linkText. The ClipData label "Referral Link" is only a description
                    // attached to the clip.
                    findViewById(R.id.invite_e).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (link == null) {
                                android.widget.Toast.makeText(Invite.this, "Link not yet ready", android.widget.Toast.LENGTH_SHORT).show();
                            }else {
                                //copy to clipboard
                                final android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                                if (clipboardManager != null) {
                                    clipboardManager.setPrimaryClip(android.content.ClipData.newPlainText("Referral Link", linkText.getText()));
                                    android.widget.Toast.makeText(Invite.this, getString(R.string.refcopied), android.widget.Toast.LENGTH_SHORT).show();
                                }
                                ((android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setText(linkText.getText());
                            }

                        }
                    });
                }
                //google+ share
                {

                    findViewById(R.id.invite_g).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (link == null) {
                                android.widget.Toast.makeText(Invite.this, "Link not yet ready", android.widget.Toast.LENGTH_SHORT).show();
                            }else {
                                // Each share intent carries only the link as EXTRA_TEXT with type
                                // text/plain. The type must be set before restrictToPackage,
                                // because the package manager matches on it.
                                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, link);
                                if (restrictToPackage(Invite.this, intent, "com.google.android.apps.plus")) {
                                    startActivity(intent);
                                } else {
                                    // Fall back to web dialog
                                    startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                                            android.net.Uri.parse("https://plus.google.com/share?url=" + link)));
                                }
                            }

                        }
                    });
                }

                //facebook share
                {
                    findViewById(R.id.invite_f).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (link == null) {
                                android.widget.Toast.makeText(Invite.this, "Link not yet ready", android.widget.Toast.LENGTH_SHORT).show();
                            }else {
                                // Same flow as the Google+ button. Only the package prefix and the
                                // sharer URL, which receives the link appended as-is, differ.
                                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, link);
                                if (restrictToPackage(Invite.this, intent, "com.facebook.katana")) {
                                    startActivity(intent);
                                } else {
                                    // Fall back to web dialog
                                    startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                                            android.net.Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + link)));
                                }
                            }

                        }
                    });
                }
                //twitter share
                {
                    findViewById(R.id.invite_t).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (link == null) {
                                android.widget.Toast.makeText(Invite.this, "Link not yet ready", android.widget.Toast.LENGTH_SHORT).show();
                            }else {
                                // In this button putExtra comes before setType. Both still happen
                                // before restrictToPackage queries for a matching app.
                                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, link);
                                intent.setType("text/plain");
                                if (restrictToPackage(Invite.this, intent, "com.twitter.android")) {
                                    startActivity(intent);
                                } else {
                                    // Fall back to web dialog
                                    final android.content.Intent shareIntent = new android.content.Intent();
                                    // The fallback URL is built from the encoded link, so for
                                    // example "a b&c" becomes "a+b%26c" and the ampersand cannot
                                    // cut the text parameter short. The text reaches the page
                                    // through that URL.
                                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
                                    shareIntent.setAction(Intent.ACTION_VIEW);
                                    shareIntent.setData(android.net.Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(link)));
                                    startActivity(shareIntent);

                                }
                            }

                        }
                    });
                }

            }
        }




    }
    /**
     * Form-encodes s as UTF-8, so spaces become "+" and reserved characters become percent
     * escapes. Every Java platform must support UTF-8, so the empty-string branch is not expected
     * to run.
     */
    private String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }

}
