/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. Reports and handles a camera error.
 */
package app.camera.engine;

import android.util.Log;

public class ScanCameraHolder {
    public static final camerakit.CameraEventSink logger = new camerakit.CameraEventSink("CameraOrchestrator");
    /** The camera view's callbacks. */
    public Object controller;
    public boolean destroyed;

    /** Closes the camera; unrecoverable tells whether it may be opened again. */
    public void destroy(int depth, boolean unrecoverable) {
        destroyed = true;
    }

    public static void logError(ScanCameraHolder holder, Throwable error, boolean fatal) {
        Log.e("CameraView", fatal ? "Fatal camera error" : "Camera error", error);
    }
}
