/*
 * Brings a reset scratch surface back for the next card: shows it again, restarts its draw thread
 * (marked to run by the screen) and redraws the full cover.
 */
package app.feed;

import android.view.View;

public class ScratchResetTask implements Runnable {

    public final ScratchView target;

    public ScratchResetTask(ScratchView target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setVisibility(View.VISIBLE);
        target.startDrawThread();
        target.invalidate();
    }
}
