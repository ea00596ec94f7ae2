/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.core;

/** Told when the waited-for value was cancelled. */
public interface ValueListener {
    void onCancelled();
}
