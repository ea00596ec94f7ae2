/*
 * Local state of a drag: the overlay being dragged and the point where the drag began.
 */
package app.dispatch;

public final class DragState {
    public OverlayController owner;

    public float startX;

    public float startY;
}
