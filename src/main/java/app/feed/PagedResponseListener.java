/*
 * Shows one page (ppl rows a page) of the answered rows of the given type, writes "page/pages"
 * under the list with the checked drawable while more pages follow (unchecked on the last), and
 * opens the next screen with a row's "id" when the row is tapped.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public class PagedResponseListener implements Response.Listener<JSONObject> {
    public final ProgressBar progressBar;
    public final Activity activity;
    public final TextView pageBottom;
    public final int index, page, ppl, pages, type;
    public final Drawable checked, unchecked;
    public final ListView list;
    public final Class next;

    public PagedResponseListener(ProgressBar progressBar, Activity activity, String base, TextView pageBottom, int index, int page, int ppl,
                                 int pages, int type, Drawable checked, Drawable unchecked, ListView list, Class next) {
        this.progressBar = progressBar;
        this.activity = activity;
        this.pageBottom = pageBottom;
        this.index = index;
        this.page = page;
        this.ppl = ppl;
        this.pages = pages;
        this.type = type;
        this.checked = checked;
        this.unchecked = unchecked;
        this.list = list;
        this.next = next;
    }

    @Override
    public void onResponse(JSONObject response) {
        final ArrayList<JSONObject> rows = ListResponseListener.show(activity, list, progressBar, response.optJSONArray("rows"), type, page * ppl, (page + 1) * ppl, index);
        pageBottom.setText((page + 1) + "/" + pages);
        pageBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, page + 1 < pages ? checked : unchecked, null);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                activity.startActivity(new Intent(activity, next).putExtra("id", rows.get(position).optString("id")));
            }
        });
    }
}
