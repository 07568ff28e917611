/*
 * Told by a CircleViews wheel (through SpinEndListener) which index it stopped at.
 */
package app.feed;

public interface OnSpinListener {
    void onSpinEnd(int index);
}
