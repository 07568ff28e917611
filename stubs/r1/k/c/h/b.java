// Stand-in for Firebase's pending dynamic link (not available here); a is its data.
package r1.k.c.h;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class b {
    public final DynamicLinkData a;

    public b(DynamicLinkData data) {
        this.a = data;
    }
}
