/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The log tag of view tracking.
 */
package logging;

public final class LoggingConstants {
    public static final String TAG = "ViewIndexer";

    private LoggingConstants() {
    }
}
