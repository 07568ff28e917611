/*
 * Receives the rows of strings a lookup answers, or the message of a failed lookup.
 */
package app.feed;

import java.util.ArrayList;

public interface LookupCallback {
    void showError(String result);

    void showHistory(ArrayList<ArrayList<String>> result);
}
