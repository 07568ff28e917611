// Stand-in for Facebook's login callback entry (not available here): results go to the manager.
package r1.i.i0;

import android.content.Intent;

import r1.i.g;
import r1.i.h0.d;

public final class k implements d.a {
    private final n manager;
    private final g<o> callback;

    public k(n manager, g<o> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return manager.e(resultCode, data, callback);
    }
}
