/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. Which camera faces the subject.
 */
package app.camera.options;

public enum CameraFacing {
    BACK, FRONT
}
