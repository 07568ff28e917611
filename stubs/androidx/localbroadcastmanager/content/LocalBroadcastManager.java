// Small working replacement for androidx's LocalBroadcastManager (not served here): sends within this app.
package androidx.localbroadcastmanager.content;

import android.content.Context;
import android.content.Intent;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context context;

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new LocalBroadcastManager(context.getApplicationContext());
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        // A system broadcast here; androidx delivers in-process to its registered receivers.
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
        return true;
    }
}
