/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * cameraview CameraPreview: its view and its logger.
 */
package app.camera.preview;

import android.view.View;

import camerakit.CameraEventSink;

public abstract class PreviewSurface {
    public static final CameraEventSink LOG = new CameraEventSink("CameraPreview");

    public abstract View getView();
}
