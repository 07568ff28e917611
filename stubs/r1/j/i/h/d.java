// Stand-in for the Fyber SDK's callback holder (not available here): a reports an error to the callback b.
package r1.j.i.h;

import r1.j.i.e;

public final class d {
    public final Class<?>[] a_4;
    public final Object b;

    public d(Class<?>[] acceptedTypes, Object callback) {
        this.a_4 = acceptedTypes;
        this.b = callback;
    }

    public void a(e error) {
        if (b instanceof r1.j.i.d) ((r1.j.i.d) b).a(error);
    }
}
