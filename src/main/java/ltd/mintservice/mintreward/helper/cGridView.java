/*
 * A GridView whose touch dispatch drops every move event, while down, up and other actions still
 * reach the grid and its items.
 */
package ltd.mintservice.mintreward.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class cGridView extends GridView {
    public cGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    /*
     * Consumes move events so the grid itself does not scroll.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // swallow move events
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks the move as handled, so nothing below sees the drag.
            return true;
        }
        // Other events handled normally
        return super.dispatchTouchEvent(ev);
    }
}
