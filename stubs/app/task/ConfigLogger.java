/*
 * Stand-in for a Play Core internal (split-install local testing; not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package app.task;

import java.util.Locale;

/** Names the part that logs. */
public class ConfigLogger {
    public final String name;

    public ConfigLogger(String name) {
        this.name = name;
    }

    public static String format(String name, String format, Object[] args) {
        return String.format(Locale.US, "%s : %s", name, String.format(Locale.US, format, args));
    }
}
