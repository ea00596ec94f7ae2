/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. A camera's focus setting.
 */
package cameracontrols;

public enum FocusMode {
    AUTO, CONTINUOUS, FIXED
}
