/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The stack trace of an error as text.
 */
package util;

import android.util.Log;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static String stackTraceToString(Throwable error) {
        return Log.getStackTraceString(error);
    }
}
