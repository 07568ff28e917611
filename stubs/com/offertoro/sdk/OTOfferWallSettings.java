// Stand-in for the OfferToro SDK's settings (not available here): the app id a, secret key b and
// user id c that the app sets.
package com.offertoro.sdk;

public final class OTOfferWallSettings {
    private static final OTOfferWallSettings instance = new OTOfferWallSettings();
    public String a, b, c;

    public static OTOfferWallSettings getInstance() {
        return instance;
    }
}
