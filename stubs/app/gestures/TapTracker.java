package app.gestures;

/**
 * Stand-in for a library internal (a gesture recorder) that only app.ripple.RippleGestureListener
 * names: whether a gesture was taken, and which.
 */
public class TapTracker {
    public boolean handled;
    public GestureType gesture;
}
