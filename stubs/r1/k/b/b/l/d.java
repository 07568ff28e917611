// Stand-in for Play services' task failure listener (not available here).
package r1.k.b.b.l;

public interface d {
    void c(Exception e);
}
