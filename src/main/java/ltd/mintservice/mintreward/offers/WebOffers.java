/*
 * Opens an offer wall in a JavaScript-enabled WebView, choosing the page from the "platform" extra
 * and adding the "userId" extra to its URL. A custom WebViewClient keeps ordinary links inside the
 * view and hands a few schemes to other apps.
 */
package ltd.mintservice.mintreward.offers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import games.madshock.ms.R;

import app.ui.base.BaseActivity;

public class WebOffers extends BaseActivity {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle data = getIntent().getExtras();
            // A missing extras bundle, or a null platform reaching the switch, throws inside the
            // try and closes the activity. A platform other than the two cases leaves the WebView
            // blank.
            String plat = data.getString("platform"), userId = data.getString("userId");
            setContentView(R.layout.webgame);
            WebView wv = findViewById(R.id.webview);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // market, vnd:youtube, tel and mailto links go to whatever app handles a VIEW
                    // intent, if any. Every other URL loads in the same view, and both paths return true.
                    if ((url.startsWith("market://")) || (url.startsWith("vnd:youtube")) || (url.startsWith("tel:")) || (url.startsWith("mailto:"))) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no app on the device handles the scheme: the link does nothing
                        }
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                }

            });
            wv.getSettings().setJavaScriptEnabled(true);
            // load offer wall in corresponding webView
            switch (plat) {
                case "adgem":
                    wv.loadUrl("https://api.adgem.com/v1/wall?appid=YOUR_ADGEM_APP_ID&playerid=" + userId);
                    break;
                case "offertoro":
                    wv.loadUrl("https://www.offertoro.com/ifr/show/" + getString(R.string.Offertoro_PUB_KEY) + "/" + userId + "/" + getString(R.string.Offertoro_APP_KEY));
                    break;
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
