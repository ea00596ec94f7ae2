/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Camera2 capture-session callbacks (CameraX): hands "surface prepared" on to the listener.
 */
package app.doc2pdf.progress;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class ProgressSessionCallbacks {
    private ProgressSessionCallbacks() {
    }

    public static void onSurfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
