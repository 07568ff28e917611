// Stand-in for the Fyber SDK's request callback (not available here).
package com.fyber.requesters;

import android.content.Intent;

public interface RequestCallback {
    void onRequestError(RequestError error);
    void onAdAvailable(Intent intent);
}
