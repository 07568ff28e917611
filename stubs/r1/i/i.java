// Stand-in for Facebook's SDK exception (not available here).
package r1.i;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }
}
