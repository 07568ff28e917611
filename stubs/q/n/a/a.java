// Small working replacement for the support local broadcasts (not served here): sends within this app.
package q.n.a;

import android.content.Context;
import android.content.Intent;

public final class a {
    private static a instance;
    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    public static synchronized a a(Context context) {
        if (instance == null) instance = new a(context.getApplicationContext());
        return instance;
    }

    public boolean c(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
        return true;
    }
}
