/*
 * Stand-in for a CameraX internal (an observable of camera state) that the shared
 * app.callbacks.DispatchRunnable names; nothing in the app creates one.
 * Its listeners are kept with the executor each runs on. app.tasks.BackgroundTask also switches the
 * camera's facing through it, or keeps the facing pending while a switch is not allowed.
 */
package app.camera.engine;

import app.callbacks.ListenerRegistry;
import app.camera.options.CameraFacing;

public class FileListAdapter {
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public CameraFacing facing = CameraFacing.BACK;
    public CameraFacing pendingFacing;
    public boolean switchAllowed = true;

    public boolean canSwitchTo(CameraFacing facing) {
        return switchAllowed && facing != null;
    }

    public void applyFacing() {
        if (pendingFacing != null) {
            facing = pendingFacing;
            pendingFacing = null;
        }
    }
}
