/*
 * Loads the answered image into the view (the placeholder while it loads, the failure drawable
 * when there is none or it fails); a tap on the image then starts the given intent.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class ImageResponseListener implements Response.Listener<JSONObject> {
    public final ImageView image;
    public final Drawable failer, placeholder;
    public final Context context;
    public final Intent intent;

    public ImageResponseListener(ImageView image, Drawable failer, Context context, Intent intent, Drawable placeholder) {
        this.image = image;
        this.failer = failer;
        this.context = context;
        this.intent = intent;
        this.placeholder = placeholder;
    }

    @Override
    public void onResponse(JSONObject response) {
        String src = response.optString("image");
        if (src.isEmpty()) {
            image.setImageDrawable(failer);
            return;
        }
        Picasso.with(context).load(src).placeholder(placeholder).error(failer).into(image);
        if (intent != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(intent);
                }
            });
        }
    }
}
