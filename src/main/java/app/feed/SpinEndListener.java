/*
 * Listens to a CircleViews wheel's rotation: marks it running while it turns, and at the end clears
 * that and tells the wheel's listener the selected index.
 */
package app.feed;

import android.animation.Animator;

import ltd.mintservice.mintlib.CircleViews;

public class SpinEndListener implements Animator.AnimatorListener {

    public final CircleViews view;

    public SpinEndListener(CircleViews view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.running = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.running = false;
        view.listener.onSpinEnd(view.selectedIndex);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
