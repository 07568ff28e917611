// Stand-in for the OfferToro SDK's wall types (not available here).
package r1.n.a.j.e;

public enum a { SDK_WALL }
