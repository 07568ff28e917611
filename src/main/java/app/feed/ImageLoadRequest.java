/*
 * Posts an image's URL to the server, which answers the image to show ({"image": url}).
 */
package app.feed;

import com.android.volley.Response;

import java.util.Collections;

import org.json.JSONObject;

public class ImageLoadRequest extends AuthorizedJsonRequest {
    public ImageLoadRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String imageUrl) {
        super(Method.POST, url, new JSONObject(Collections.singletonMap("url", imageUrl)), listener, errorListener, null);
    }
}
