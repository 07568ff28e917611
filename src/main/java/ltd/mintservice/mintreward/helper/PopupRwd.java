/*
 * Shows a reward amount taken from the intent's "info" extra over a background image, and closes
 * on any touch more than one second after creation. Missing extras or layout failures end the
 * activity through the catch block.
 */
package ltd.mintservice.mintreward.helper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import games.madshock.ms.R;

import app.ui.base.BaseActivity;

import com.squareup.picasso.Picasso;

public class PopupRwd extends BaseActivity {
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        try {
            Bundle data = getIntent().getExtras();
            setContentView(R.layout.popup_rewards);
            TextView points = findViewById(R.id.popup_rewards_amount);
            ImageView bg = findViewById(R.id.popup_rewards_bg);
            Picasso.with(this).load(R.drawable.popup_reward_bg).into(bg, null);
            points.setText(data.getString("info"));
            findViewById(R.id.popup_rewards_holder).setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Taps in the first 1000 ms are ignored, so the amount stays visible briefly;
                    // false lets the touch reach other handlers.
                    if (startTime + 1000 < System.currentTimeMillis()) finish();
                    return false;
                }
            });
        } catch (Exception e) {
            finish();
        }
    }
}
