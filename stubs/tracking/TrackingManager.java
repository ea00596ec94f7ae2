/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The event tracking switch.
 */
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackingManager {
    public static final TrackingManager INSTANCE = new TrackingManager();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static void start() {
    }
}
