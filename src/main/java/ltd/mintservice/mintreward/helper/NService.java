/*
 * Turns incoming push messages into either an in-app popup or a system notification. Only messages
 * with a notification part and a body are handled. While the app's process is in the foreground
 * the body opens PopupRwd or Popup at once; otherwise it is posted as a notification that opens
 * Home. Bodies containing "-mpts-" or "-mptc-" are credit notices: the marker is stripped and the
 * rest is shown as a points or coins amount, and in the foreground a "credited" local broadcast is
 * also sent. New device tokens are saved to preferences.
 */
package ltd.mintservice.mintreward.helper;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import games.madshock.ms.R;

import ltd.mintservice.mintreward.Home;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {

            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            if (message != null) {
                // Foreground is assumed when no ActivityManager is available, so the popup path is
                // taken.
                boolean isForegrounded = true;

                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                if (activityManager != null) {
                    isForegrounded = false;
                    // Scans the running processes and keeps the importance of the last one named
                    // like this package; with no match the flag stays false and a notification is
                    // posted.
                    for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                        if (process.processName.equalsIgnoreCase(this.getPackageName())) {
                            isForegrounded = process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                        }
                    }
                }
                if (isForegrounded) {
                    Intent i;
                    if (message.contains("-mpts-")) {
                        // The broadcast goes out before the popup starts, and only for credit
                        // messages handled in the foreground.
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent().setAction("credited"));
                        // A body "50-mpts-" shows "50 " followed by the unit_name string.
                        i = new Intent(this, PopupRwd.class)
                                .putExtra("info", message.replace("-mpts-", "") + " " + getString(R.string.unit_name));
                    } else if (message.contains("-mptc-")) {
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent().setAction("credited"));
                        i = new Intent(this, PopupRwd.class)
                                .putExtra("info", message.replace("-mptc-", "") + " coins");
                    } else {
                        i = new Intent(this, Popup.class);
                        if (title != null) {
                            i.putExtra("title", title);
                        }
                        i.putExtra("info", message);
                    }
                    // NEW_TASK is required to start an activity from a service context.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    if (message.contains("-mptc-")) {
                        // A body "50-mptc-" becomes "You received 50 coins"; this branch tests the
                        // coins marker first.
                        message = "You received " + message.replace("-mptc-", "") + " coins";
                    } else if (message.contains("-mpts-")) {
                        message = "You received " + message.replace("-mpts-", "") + " points";
                    }

                    Intent i = new Intent(this, Home.class);
                    // CLEAR_TOP removes activities above an existing Home, so a tap lands on it.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // With the fixed request code 1410 and no flags, a matching existing
                    // PendingIntent is reused.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410, i, 0);
                    Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.channel_id));
                    builder.mNotification.icon = R.drawable.home_icon;
                    builder.setContentTitle(title);
                    builder.setContentText(message);
                    builder.setAutoCancel(true);
                    builder.setSound(defaultSound);
                    builder.mContentIntent = pendingIntent;

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        // From Android O a notification needs a channel; it is created each time
                        // with the message title as its name, and creating an existing id only
                        // updates it.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            String channelId = getString(R.string.channel_id);
                            NotificationChannel channel = new NotificationChannel(channelId,
                                    title,
                                    NotificationManager.IMPORTANCE_DEFAULT);
                            channel.setDescription(message);
                            notificationManager.createNotificationChannel(channel);
                            builder.mChannelId = channelId;
                        }
                        // The fixed id 1410 makes each new notification replace the previous one
                        // instead of stacking.
                        notificationManager.notify(1410, builder.build());
                    }
                }
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        // Each refreshed token overwrites the previous one under "dtkID".
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("dtkID", s).apply();
    }
}
