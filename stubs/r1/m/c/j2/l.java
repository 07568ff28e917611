// Stand-in for ironSource's placement info (not available here).
package r1.m.c.j2;

public final class l {
}
