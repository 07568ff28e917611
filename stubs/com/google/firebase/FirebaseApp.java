// Stand-in for Firebase's app (not available here): one app whose options hold a placeholder API key.
package com.google.firebase;

public class FirebaseApp {
    public static final class Options {
        public final String apiKey;

        Options(String apiKey) {
            this.apiKey = apiKey;
        }
    }

    private static final FirebaseApp instance = new FirebaseApp();
    public final Options options = new Options("YOUR_FIREBASE_API_KEY");

    public static FirebaseApp getInstance() {
        return instance;
    }

    /** Checks that the app was not deleted; this one never is. */
    public void checkNotDeleted() {
    }
}
