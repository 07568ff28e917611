// Stand-in for ironSource's banner listener type (not available here).
package r1.m.c.k2;

public interface a {
}
