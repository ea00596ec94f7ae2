package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of the messages sent to the "new" topic that the app subscribes to at start. */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "new";
    private static String name;

    private NotificationChannelHelper() {
    }

    public static void prepare() {
        name = appcontext.ApplicationHolder.context.getString(com.dranoren.digitalsignaturemaker.R.string.notification_channel_name);
    }

    public static NotificationChannel create() {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
