// Stand-in for Facebook's shared login callback entry (not available here): results go to the manager.
package r1.i.i0;

import android.content.Intent;

import r1.i.h0.d;

public final class m implements d.a {
    private final n manager;

    public m(n manager) {
        this.manager = manager;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return manager.e(resultCode, data, null);
    }
}
