/*
 * Shows a full-screen instruction image chosen by the intent's "type" extra and closes when its
 * holder is tapped. onCreate sets the layout and binds the image view first, because
 * onAttachedToWindow loads the image into it.
 */
package ltd.mintservice.mintreward.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import games.madshock.ms.R;

import app.ui.base.BaseActivity;

import com.squareup.picasso.Picasso;

public class Instruction extends BaseActivity {
    public ImageView instructionImage;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getIntent() == null) finish();
        else {
            String type = getIntent().getStringExtra("type");
            // A missing or empty type ends the screen without wiring the tap listener.
            if (type == null || type.isEmpty()) finish();
                // show appropriate image
            else {
                // Only scratcher, wheel and offer have images. Any other type leaves the view
                // empty but still closes on tap.
                switch (type) {
                    case "scratcher":
                        Picasso.with(this).load(R.drawable.instruction_scratcher).into(instructionImage, null);
                        break;
                    case "wheel":
                        Picasso.with(this).load(R.drawable.instruction_wheel).into(instructionImage, null);
                        break;
                    case "offer":
                        Picasso.with(this).load(R.drawable.instruction_offer).into(instructionImage, null);
                        break;
                }
                findViewById(R.id.instruction_holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instruction);
        instructionImage = findViewById(R.id.instruction_text);
    }
}
