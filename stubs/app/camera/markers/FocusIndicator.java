/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. A marker shown where the camera focuses.
 */
package app.camera.markers;

public interface FocusIndicator {
}
