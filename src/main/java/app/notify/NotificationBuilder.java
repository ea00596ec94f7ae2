package app.notify;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/** Builds a notification of one channel from its title, text and small icon (notification.icon). */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts longer than 5120 characters are cut, as notifications keep no more. */
    public static CharSequence toText(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(notification.icon)
                .build();
    }
}
