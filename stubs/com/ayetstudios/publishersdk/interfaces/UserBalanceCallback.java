// Stand-in for the ayeT SDK's balance callback (not available here).
package com.ayetstudios.publishersdk.interfaces;

import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public interface UserBalanceCallback {
    void userBalanceChanged(SdkUserBalance balance);
    void userBalanceInitialized(SdkUserBalance balance);
    void initializationFailed();
}
