// Stand-in for the Tapjoy SDK's user-id listener (not available here).
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();
    void onSetUserIDFailure(String error);
}
