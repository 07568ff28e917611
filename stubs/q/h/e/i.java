// Small working replacement for the support notification builder (not served here): builds a Notification.
package q.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class i {
    private final Context context;
    private CharSequence title, text;
    private boolean autoCancel;
    private Uri sound;
    /** The notification's fixed parts (here its icon), the content intent and the channel id. */
    public final Notification u = new Notification();
    public PendingIntent f;
    public String q_3;

    public i(Context context, String channelId) {
        this.context = context;
        this.q_3 = channelId;
        u.when = System.currentTimeMillis();
    }

    public i e(CharSequence title) {
        this.title = title;
        return this;
    }

    public i d(CharSequence text) {
        this.text = text;
        return this;
    }

    public i c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public i g(Uri sound) {
        this.sound = sound;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, q_3) : new Notification.Builder(context);
        return builder.setSmallIcon(u.icon).setWhen(u.when).setContentTitle(title).setContentText(text)
                .setAutoCancel(autoCancel).setSound(sound).setContentIntent(f).build();
    }
}
