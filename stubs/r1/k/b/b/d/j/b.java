// Stand-in for Play services' API exception (not available here): carries its status a.
package r1.k.b.b.d.j;

import com.google.android.gms.common.api.Status;

public class b extends Exception {
    public final Status a;

    public b(Status status) {
        super(status.a + ": " + status.b);
        this.a = status;
    }
}
