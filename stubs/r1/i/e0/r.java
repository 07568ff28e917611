// Stand-in for Facebook's app-events logger (not available here): events are only written to the Android log.
package r1.i.e0;

import android.os.Bundle;
import android.util.Log;

public final class r {
    public static final class m {
        public void g(String event, Double value, Bundle parameters) {
            Log.d("Facebook events", event + " " + parameters);
        }
    }

    public final m a = new m();
}
