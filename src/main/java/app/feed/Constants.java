/*
 * Names Tripler reads by position: 2 and 4 the token's preference key, 10 the chances path, 11 the
 * spin path that the bet is appended to. The other positions are unused.
 */
package app.feed;

public class Constants {

    public static final String[] strings = {
            "", "", "cred", "", "cred", "", "", "", "", "",
            "/api/tripler/chances", "/api/tripler/spin?bet="
    };
}
