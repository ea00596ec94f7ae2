/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. A camera's white balance setting.
 */
package cameracontrols;

public enum WhiteBalanceMode {
    AUTO, INCANDESCENT, FLUORESCENT, DAYLIGHT, CLOUDY
}
