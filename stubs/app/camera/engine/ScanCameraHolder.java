/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. Reports a camera error.
 */
package app.camera.engine;

import android.util.Log;

public class ScanCameraHolder {
    public static void logError(ScanCameraHolder holder, Throwable error, boolean fatal) {
        Log.e("CameraView", fatal ? "Fatal camera error" : "Camera error", error);
    }
}
