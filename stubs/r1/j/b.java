// Stand-in for the Fyber SDK's state (not available here): never started; c runs its request tasks.
package r1.j;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b {
    public final Executor c = Executors.newSingleThreadExecutor();

    public boolean b() {
        return false;
    }
}
