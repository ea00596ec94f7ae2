/*
 * Stand-in for a library internal (CameraX: a listener of an observable's value) that the shared
 * app.callbacks.DispatchRunnable names; nothing in the app creates one.
 */
package app.results;

public interface ResultListener {
}
