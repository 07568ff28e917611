/*
 * Told after each scratch stroke on a ScratchView; hasFinishedScratching is true once the whole
 * cover is gone. The uncovered share is in the surface's scratchedPercent.
 */
package app.feed;

public interface ScratchCallback {

    void onScratch(boolean hasFinishedScratching);
}
