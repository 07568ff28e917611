// Stand-in for the Fyber SDK's state (not available here): never started; executor runs its request tasks.
package com.fyber;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FyberConfigs {
    public final Executor executor = Executors.newSingleThreadExecutor();

    public boolean isStarted() {
        return false;
    }
}
