/*
 * Returns the notification service of the given context as a plain Object, so callers cast it
 * themselves.
 */
package app.listeners2;

import android.content.Context;

/** The system's notification service. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
