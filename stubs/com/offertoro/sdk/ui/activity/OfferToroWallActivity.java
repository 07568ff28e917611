// Stand-in for the OfferToro offerwall screen (not available here): says so, or shows its error.
package com.offertoro.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.offertoro.sdk.model.enums.MonetizationToolEnum;

public class OfferToroWallActivity extends Activity {
    public static void start(Activity activity, MonetizationToolEnum type, String error) {
        activity.startActivity(new Intent(activity, OfferToroWallActivity.class)
                .putExtra("type", type.name()).putExtra("error", error));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String error = getIntent().getStringExtra("error");
        TextView text = new TextView(this);
        // Shows only the error or a fixed note, never the real OfferToro offerwall.
        text.setText(error != null ? error : "The OfferToro offerwall is not part of this build.");
        setContentView(text);
    }
}
