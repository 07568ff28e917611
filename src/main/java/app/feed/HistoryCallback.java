/*
 * The answer of the lotto history request: viewTypes holds the balance and the new tickets, values
 * one map per ticket ("n" number, "c" stars, "isCash", "r" amount).
 */
package app.feed;

import java.util.ArrayList;
import java.util.Map;

public interface HistoryCallback {

    void result(ArrayList<String> viewTypes, ArrayList<Map<String, Object>> values);

    void error(String message);
}
