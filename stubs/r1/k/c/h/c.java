// Stand-in for Firebase's short dynamic link (not available here); e is the short link.
package r1.k.c.h;

import android.net.Uri;

public interface c {
    Uri e();
}
