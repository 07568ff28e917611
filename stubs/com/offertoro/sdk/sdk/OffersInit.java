// Stand-in for the OfferToro SDK's entry state (not available here): wall type monetizationTool, state toolState.
package com.offertoro.sdk.sdk;

import android.app.Activity;

import com.offertoro.sdk.model.enums.MonetizationToolEnum;

public final class OffersInit {
    public enum ToolState { NONE }

    private static final OffersInit instance = new OffersInit();
    public MonetizationToolEnum monetizationTool;
    public ToolState toolState = ToolState.NONE;

    public static OffersInit getInstance() {
        return instance;
    }

    /** Creating the SDK for an activity: with no OfferToro service there is nothing to set up. */
    public void create(Activity activity) {
    }
}
