/*
 * Fetches the notification manager from the context once, then posts notifications by id with no
 * tag.
 */
package h0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts notifications through the system's notification manager. */
public final class U_2 {
    public final Context context;
    public final NotificationManager manager;

    public U_2(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        // Another notify with the same id replaces this one.
        manager.notify(null, id, notification);
    }
}
