/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * branches of the hubs name; nothing in the app creates one. The attribution identifiers of a device and the SDK's log.
 */
package fbsettings;

import android.content.Context;
import android.util.Log;

import com.facebook.B_2;
import com.facebook.internal.c_2;

public final class SettingsLoader {
    private SettingsLoader() {
    }

    /** The attribution ids (app.failure.ActionDispatcher's name for getAttributionIdentifiers). */
    public static c_2 loadSettings(Context context) {
        return getAttributionIdentifiers(context);
    }

    public static c_2 getAttributionIdentifiers(Context context) {
        return new c_2();
    }

    public static void log(B_2 behavior, String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(B_2 behavior, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static c_2 loadIdentifiers(Context context) {
        return getAttributionIdentifiers(context);
    }

    /** Logs a view's text for the indexer: the indexer is off without the SDK, so nothing is sent. */
    public static void logViewEvent(android.view.View view, android.view.View rootView, String activityName) {
    }
}
