/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. cameraview's logger: log(level, parts...).
 */
package camerakit;

import android.util.Log;

public class CameraEventSink {
    public final String tag;

    public CameraEventSink(String tag) {
        this.tag = tag;
    }

    /** A log under the given tag (cameraview's CameraLogger.create). */
    public static CameraEventSink create(String tag) {
        return new CameraEventSink(tag);
    }

    public void log(int level, Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(part);
        }
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.DEBUG, tag, message.toString());
    }
}
