// Stand-in for Firebase's analytics connector (not available here).
package r1.k.c.e.a;

public interface a {
}
