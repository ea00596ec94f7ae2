/*
 * A static-only wrapper: the private constructor prevents instances, and createChannel hands a
 * ready-made channel to the NotificationManager to register.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Registers a notification channel (API 26 and up). */
public final class NotificationChannelHelper {
    private NotificationChannelHelper() {
    }

    public static void createChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
