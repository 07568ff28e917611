// Stand-in for the ayeT SDK's user balance (not available here).
package com.ayetstudios.publishersdk.messages;

public final class SdkUserBalance {
}
