/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Logging and work-spec ids for the camera and work internals.
 */
package app.util;

import android.util.Log;

import app.support.WorkGenerationalId;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** A work spec is named by its id; its generation is the first. */
    public static WorkGenerationalId generationalIdOf(String workSpec) {
        return new WorkGenerationalId(workSpec, 0);
    }
}
