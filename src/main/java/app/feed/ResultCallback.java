/*
 * The answer of a game request: Scratcher's balance and rounds, Lotto's info and purchases. The
 * meaning of each value is given by the listener that calls it.
 */
package app.feed;

import java.util.ArrayList;

public interface ResultCallback {

    void onResult(int value, String text, int flag, ArrayList<Integer> values);

    void onError(String message);
}
