/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * A tagged logger.
 */
package logging;

import java.util.Locale;

public class CoreLogger {
    public final String tag;

    public CoreLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
