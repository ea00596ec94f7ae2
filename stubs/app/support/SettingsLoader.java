package app.support;

/**
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.crash.CrashReportHandler names: the crash handler's companion object, of its kind.
 */
public class SettingsLoader {
    public final int kind;
    public final int variant;

    public SettingsLoader(int kind, int variant) {
        this.kind = kind;
        this.variant = variant;
    }
}
