/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import java.util.concurrent.Executor;

/** A camera whose session config is updated on its executor. */
public class FileListAdapter {
    public Executor executor;
}
