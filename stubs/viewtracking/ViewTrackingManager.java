/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The view tracking switch.
 */
package viewtracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewTrackingManager {
    public static final ViewTrackingManager INSTANCE = new ViewTrackingManager();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
}
