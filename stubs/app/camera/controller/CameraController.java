/*
 * Stand-in for a camera library internal (a camera view's marker layer, focus marker,
 * listeners, frame processors and log) that a branch of app.tasks.BackgroundTask names; app.listeners2.ScopedIndexHolder
 * hands a picture to ActionRunnable through one.
 */
package app.camera.controller;

import app.camera.markers.FocusIndicator;
import app.camera.markers.OverlayHolder;

import com.otaliastudios.cameraview.CameraListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class CameraController {
    public final OverlayHolder markers = new OverlayHolder();
    public FocusIndicator focusIndicator;
    public final CopyOnWriteArrayList<CameraListener> listeners = new CopyOnWriteArrayList<>();
    /** The frame processors, and the log of the camera. */
    public final CopyOnWriteArrayList<Object> frameProcessors = new CopyOnWriteArrayList<>();
    /** The CameraView these callbacks belong to. */
    public Object cameraView;
    public camerakit.CameraEventSink logger = new camerakit.CameraEventSink("CameraView");

    /** Hands a camera error to the listeners. */
    public void dispatchError(com.otaliastudios.cameraview.CameraException error) {
        for (CameraListener listener : listeners) {
            listener.onCameraError(error);
        }
    }
}
