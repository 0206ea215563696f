// Stand-in for the Android support library's NotificationManagerCompat.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Posts and cancels notifications through the framework's NotificationManager. */
public class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    /** Creates the default channel first when the notification is on it and it is missing. */
    public void notify(int id, Notification notification) {
        String channel = notification.getChannelId();
        // The library's notify creates no channel.
        if (NotificationCompat.DEFAULT_CHANNEL_ID.equals(channel) && manager.getNotificationChannel(channel) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel, "Miscellaneous",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, notification);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
