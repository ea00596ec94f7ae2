/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. A camera's flash setting.
 */
package app.camera.options;

public enum FlashMode {
    OFF, ON, AUTO, TORCH
}
