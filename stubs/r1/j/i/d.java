// Stand-in for the Fyber SDK's request callback (not available here).
package r1.j.i;

import android.content.Intent;

public interface d {
    void a(e error);
    void b(Intent intent);
}
