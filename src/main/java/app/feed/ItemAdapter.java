/*
 * Binds ListItems to a row layout: the title, description (or amount) and points texts, and the
 * image through Picasso when the item has an image URL (otherwise the layout's own image stays).
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for a grid of ListItems. getView inflates the row layout only when no recycled view is
 * passed, then writes each item's name, amount and points into the views found by the stored ids.
 * LinkBanners appends straight to items and then calls notifyDataSetChanged, so items must be a
 * mutable list that the adapter shares with its callers.
 */
public class ItemAdapter extends BaseAdapter {

    public final Context context;
    public final List<ListItem> items;
    public final int layout, titleId, imgId, descId, ptsId;

    public ItemAdapter(Context context, List<ListItem> items, int layout, int titleId, int imgId, int descId, int ptsId) {
        this.context = context;
        this.items = items;
        this.layout = layout;
        this.titleId = titleId;
        this.imgId = imgId;
        this.descId = descId;
        this.ptsId = ptsId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, because ListItem carries only a String id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflating with attachToRoot false lets the list attach the row itself; a passed view is
        // reused as it is.
        if (view == null) view = LayoutInflater.from(context).inflate(layout, parent, false);
        ListItem item = items.get(position);
        ((TextView) view.findViewById(titleId)).setText(item.name);
        ((TextView) view.findViewById(descId)).setText(item.amount);
        ((TextView) view.findViewById(ptsId)).setText(item.points);
        if (item.image != null && !item.image.isEmpty()) {
            Picasso.with(context).load(item.image).into((ImageView) view.findViewById(imgId));
        }
        return view;
    }
}
