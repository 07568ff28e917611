/*
 * Scratcher's settings: [2] the preference key of the user's token, [7] the balance path, [8] and
 * [3] the round path before the blessing level and before the multiplier.
 */
package app.feed;

public class ApiPaths {

    public static final String[] endpoints = {
            "", "", "cred", "&multiplier=", "", "", "", "/api/scratch/info", "/api/scratch/play?level="
    };
}
