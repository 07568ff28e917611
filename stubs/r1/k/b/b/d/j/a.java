// Stand-in for Play services' API descriptions (not available here): d.c means an API without options.
package r1.k.b.b.d.j;

public final class a {
    public interface d {
        final class c implements d {
        }
    }
}
