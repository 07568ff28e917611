/*
 * Touch listener for one Home tab, given its index. Pressing down calls Home.pressTab, and a quick
 * release launches the tab's intent from home.tabIntents for a result.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import ltd.mintservice.mintreward.Home;

public class HomeTabTouchListener implements View.OnTouchListener {

    public final Home home;
    public final int index;

    public HomeTabTouchListener(Home home, int index) {
        this.home = home;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                Home.pressTab(home, index);
                break;

            case MotionEvent.ACTION_UP:
                // A short press opens the tab's screen
                long pressDuration = event.getEventTime() - event.getDownTime();
                // Press time is measured from the down event: a 150 ms press opens the screen,
                // while a 250 ms hold opens nothing.
                if(pressDuration < 200) {
                    home.startActivityForResult(home.tabIntents.get(index), 121);
                }
                break;
        }
        // Returning true consumes every event, which Android needs in order to keep delivering the
        // UP that follows a DOWN.
        return true;
    }
}
