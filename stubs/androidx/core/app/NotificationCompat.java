// Small working replacement for androidx's NotificationCompat (not served here): its Builder builds a Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {
        private final Context context;
        private CharSequence title, text;
        private boolean autoCancel;
        private Uri sound;
        /** The notification's fixed parts (here its icon), the content intent and the channel id. */
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public String mChannelId;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, mChannelId) : new Notification.Builder(context);
            // Only icon and when are read from mNotification here; androidx's builder also copies
            // fields such as flags and defaults that are set on it directly.
            return builder.setSmallIcon(mNotification.icon).setWhen(mNotification.when).setContentTitle(title)
                    .setContentText(text).setAutoCancel(autoCancel).setSound(sound).setContentIntent(mContentIntent)
                    .build();
        }
    }
}
