// Stand-in for the OfferToro SDK's wall types (not available here).
package com.offertoro.sdk.model.enums;

public enum MonetizationToolEnum { SDK_WALL }
