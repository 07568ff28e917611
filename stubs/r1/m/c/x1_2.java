// Stand-in for ironSource's rewarded-video dispatcher (not available here): holds the app's listener.
package r1.m.c;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class x1_2 {
    private static final x1_2 instance = new x1_2();
    public RewardedVideoListener a_4;

    public static x1_2 b() {
        return instance;
    }
}
