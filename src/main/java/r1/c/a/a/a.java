/*
 * Small string helpers that the app's request code builds its URLs and tables with.
 */
package r1.c.a.a;

public class a {

    public static StringBuilder q(String start) {
        return new StringBuilder().append(start);
    }

    public static String l(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String o(char[] chars) {
        return new String(chars);
    }

    public static char[] D(int start, int length, String source, int unused) {
        return source.substring(start, start + length).toCharArray();
    }
}
