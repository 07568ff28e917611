// Stand-in for ironSource's error (not available here): a code and its message a_4.
package r1.m.c.i2;

public final class c {
    public final String a_4;
    public final int b;

    public c(int code, String message) {
        this.b = code;
        this.a_4 = message;
    }
}
