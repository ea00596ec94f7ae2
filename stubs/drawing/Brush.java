package drawing;

/**
 * Stand-in for a library internal that only the hubs name: the base of the drawing library's
 * brushes (brushes.PenBrush), handed to a DrawingLayer by DataHolder. clear() is the static reset
 * that DependencyDao's failure branch calls; this stand-in keeps no brush state to reset.
 */
public abstract class Brush {
    public static void clear() {
    }
}
