/*
 * Lotto's settings: [2] the preference key of the user's token, [5] the buy path (the ten-digit
 * pick is appended), [6] the info path, [9] the history path.
 */
package app.feed;

public class ApiConstants {

    public static final String[] strings = {
            "", "", "cred", "", "", "/api/lotto/buy?number=", "/api/lotto/info", "", "", "/api/lotto/history"
    };
}
