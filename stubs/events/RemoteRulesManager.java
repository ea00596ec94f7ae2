/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The remote event rules of the app settings.
 */
package events;

public final class RemoteRulesManager {
    public static final RemoteRulesManager INSTANCE = new RemoteRulesManager();
    public static volatile boolean enabled;
    public static volatile String rules;
}
