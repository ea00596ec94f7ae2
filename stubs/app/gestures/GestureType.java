/*
 * Stand-in for a gesture library's gesture kinds, which the decompiler folded into
 * app.ripple.RippleGestureListener (its TapTracker mode): what the last gesture was.
 */
package app.gestures;

public enum GestureType {
    NONE, TAP, LONG_TAP
}
