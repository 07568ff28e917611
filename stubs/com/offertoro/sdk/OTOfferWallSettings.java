// Stand-in for the OfferToro SDK's settings (not available here): the app id, secret key and
// user id that the app sets.
package com.offertoro.sdk;

public final class OTOfferWallSettings {
    private static final OTOfferWallSettings instance = new OTOfferWallSettings();
    public String appId, secretKey, userId;

    public static OTOfferWallSettings getInstance() {
        return instance;
    }
}
