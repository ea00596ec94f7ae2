/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The data filter: with no settings there is nothing to filter.
 */
package datafilter;

public final class DataFilterManager {
    public static final DataFilterManager INSTANCE = new DataFilterManager();
    public static volatile boolean enabled;

    public void initialize() {
    }
}
