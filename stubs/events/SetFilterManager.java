/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The filtered event names of the app settings.
 */
package events;

import java.util.HashSet;

public final class SetFilterManager {
    public static final SetFilterManager INSTANCE = new SetFilterManager();
    public static volatile boolean enabled;
    public static volatile HashSet items;
}
