// Stand-in for Facebook's callback manager type (not available here).
package r1.i;

public interface e {
}
