/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The filtered event parameters: with no settings there are none.
 */
package events;

import java.util.HashMap;
import java.util.HashSet;

public final class ParamFilterManager {
    public static final ParamFilterManager INSTANCE = new ParamFilterManager();
    public static volatile boolean enabled;
    public static volatile HashSet params;
    public static volatile HashMap paramsByEvent;

    public void load() {
    }
}
