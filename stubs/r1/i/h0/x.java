// Stand-in for Facebook's argument checks (not available here).
package r1.i.h0;

public final class x {
    public static void c(Object argument, String name) {
        if (argument == null) throw new NullPointerException("Argument '" + name + "' cannot be null");
    }
}
