/*
 * Pairs an activity with the FrameLayout used as its banner slot; ClearLayoutRunnable reads
 * bannerLayout from it.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public final class BannerHolder implements BannerListener {
    public final Activity activity;
    public final FrameLayout bannerLayout;

    public BannerHolder(Activity activity, FrameLayout bannerLayout) {
        this.activity = activity;
        this.bannerLayout = bannerLayout;
    }
}
