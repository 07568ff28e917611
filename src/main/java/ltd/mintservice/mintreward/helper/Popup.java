/*
 * Shows a message screen whose title and body come from the intent's "title" and "info" extras,
 * both rendered as HTML. onCreate records the start time that the touch listener compares against,
 * so a tap in the first two seconds cannot close it. Any failure while reading extras or binding
 * views ends the activity at once.
 */
package ltd.mintservice.mintreward.helper;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import games.madshock.ms.R;

import app.ui.base.BaseActivity;

public class Popup extends BaseActivity {
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result code is set before anything can fail, so a caller waiting on a result gets 9
        // even when the screen closes through the catch block.
        setResult(9);
        startTime = System.currentTimeMillis();
        try {
            Bundle data = getIntent().getExtras();
            String added = data.getString("title");

            setContentView(R.layout.popup);
            // The title is optional; without it the layout's own title text stays.
            if (added != null) {
                ((TextView) findViewById(R.id.popup_title)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(added, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(added));
            }
            TextView info = findViewById(R.id.popup_details);
            String mainInfo = data.getString("info");
            info.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(mainInfo, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(mainInfo));
            findViewById(R.id.popop_layout).setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The comparison is strict: if the screen started at 10000 ms, a touch at
                    // 11500 does nothing and one at 12500 closes it. Returning false leaves the
                    // touch to other handlers.
                    if (startTime + 2000 < System.currentTimeMillis()) finish();
                    return false;
                }
            });
        } catch (Exception e) {
            finish();
        }
    }
}
