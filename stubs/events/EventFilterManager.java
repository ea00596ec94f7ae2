/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The filtered events: with no settings there are none.
 */
package events;

import java.util.HashSet;

public final class EventFilterManager {
    public static final EventFilterManager INSTANCE = new EventFilterManager();
    public static volatile boolean enabled;
    public static final HashSet<String> entries = new HashSet<>();

    public void load() {
    }
}
