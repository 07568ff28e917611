/*
 * Runnable that empties the holder's banner FrameLayout, so it can be posted to the UI thread,
 * where view changes must happen.
 */
package app.ads;

public class ClearLayoutRunnable implements Runnable {

    public final BannerHolder holder;

    public ClearLayoutRunnable(BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.bannerLayout.removeAllViews();
    }
}
