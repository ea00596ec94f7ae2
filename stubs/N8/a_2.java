/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. A gesture of cameraview (tap, long tap ...).
 */
package N8;

public enum a_2 {
    TAP, LONG_TAP
}
