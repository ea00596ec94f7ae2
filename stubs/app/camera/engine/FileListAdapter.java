/*
 * Stand-in for a CameraX internal (an observable of camera state) that the shared
 * app.callbacks.DispatchRunnable names; nothing in the app creates one.
 * Its listeners are kept with the executor each runs on.
 */
package app.camera.engine;

import app.callbacks.ListenerRegistry;

public class FileListAdapter {
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
}
