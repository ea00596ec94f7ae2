/*
 * Stand-in for a camera library internal (a camera view's marker layer, focus marker and
 * listeners) that only a branch of app.tasks.BackgroundTask names; nothing in the app creates one.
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
}
