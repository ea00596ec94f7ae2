package app.gestures;

/**
 * Stand-in for a library internal (a gesture recorder's kinds) that only app.ripple.RippleGestureListener
 * names.
 */
public enum GestureType {
    TAP, LONG_TAP
}
