/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package R7;

import android.util.Log;

/** Transport logging under one tag prefix. */
public final class d_2 {
    private d_2() {
    }

    public static String r(String tag) {
        return "TRuntime." + tag;
    }

    public static void j(String tag, String format, Object arg) {
        String fullTag = r(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void o(String tag, String message, Throwable error) {
        String fullTag = r(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error);
        }
    }
}
