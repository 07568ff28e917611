// Stand-in for Firebase's short-link request (not available here): fails, as there is no service.
package r1.k.c.h.d;

import android.os.Bundle;

import r1.k.b.b.d.j.l.n;
import r1.k.b.b.l.b0;
import r1.k.c.h.c;

public final class j extends n<c> {
    public final Bundle parameters;

    public j(Bundle parameters) {
        this.parameters = parameters;
    }

    @Override
    public void a(b0<c> task) {
        task.l(new Exception("Could not create the link: the dynamic links service is not available"));
    }
}
