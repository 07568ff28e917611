/*
 * Pairs an activity with the FrameLayout used as its banner slot; ClearLayoutRunnable reads
 * bannerLayout from it.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public final class BannerHolder implements r1.m.c.k2.a {
    public final Activity activity;
    public final FrameLayout bannerLayout;

    public BannerHolder(Activity activity, FrameLayout bannerLayout) {
        this.activity = activity;
        this.bannerLayout = bannerLayout;
    }
}
