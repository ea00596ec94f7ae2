/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The event mode rules: with no settings there are none.
 */
package events;

public final class ModeManager {
    public static final ModeManager INSTANCE = new ModeManager();
    public static volatile boolean enabled;

    public void load() {
    }
}
