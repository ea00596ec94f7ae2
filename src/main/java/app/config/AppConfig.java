package app.config;

/** Build-wide switches of the app. */
public final class AppConfig {
    /** True only in a debug build; this is a release build. */
    public static boolean isDebug = false;
    /** Billing test mode (purchases answered by a local dialog); off, so billing stays real. */
    public static boolean testMode = false;

    private AppConfig() {
    }
}
