/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The event rules: with no settings there are none.
 */
package eventrules;

public final class EventRulesManager {
    public static final EventRulesManager INSTANCE = new EventRulesManager();
    public static volatile boolean enabled;

    public void initialize() {
    }
}
