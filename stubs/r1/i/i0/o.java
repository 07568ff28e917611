// Stand-in for Facebook's login result (not available here): a login never succeeds, so none is made.
package r1.i.i0;

public final class o {
}
