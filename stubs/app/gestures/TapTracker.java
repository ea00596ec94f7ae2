/*
 * Stand-in for a gesture library's tap tracker, which the decompiler folded into
 * app.ripple.RippleGestureListener (its last mode): records that a gesture was handled and which.
 */
package app.gestures;

public class TapTracker {
    public boolean handled;
    public GestureType gesture = GestureType.NONE;
}
