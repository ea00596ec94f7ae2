/*
 * Sends every touch event to two handlers in a fixed order, first the multi-touch handler and then
 * the matrix handler. Both therefore see the full gesture, and each decides for itself whether to
 * act on it.
 */
package app.brush.touch;

import android.view.MotionEvent;

public final class CompositeTouchHandler implements TouchHandler {
    public final MultiTouchHandler first;
    public final MatrixTouchHandler second;

    public CompositeTouchHandler(MultiTouchHandler first, MatrixTouchHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onDown(MotionEvent event) {
        first.onDown(event);
        second.onDown(event);
    }

    @Override
    public void onMove(MotionEvent event) {
        first.onMove(event);
        second.onMove(event);
    }

    @Override
    public void onUp(MotionEvent event) {
        first.onUp(event);
        second.onUp(event);
    }

    @Override
    public void cancel() {
        first.cancel();
        second.cancel();
    }
}
