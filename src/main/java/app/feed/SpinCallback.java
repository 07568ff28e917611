/*
 * Told by SpinState when a Tripler round ends: whether it paid, the balance after it, the amount
 * won and the chances left.
 */
package app.feed;

public interface SpinCallback {
    void onResult(boolean result, int balance, int amount, int multiplier);
}
