/*
 * Maps touch events through the inverse of a shared matrix before passing them to the brush
 * handler. Each event is copied, transformed and recycled after the call, so the caller's event is
 * left untouched.
 */
package app.brush.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;

public final class MatrixTouchHandler implements TouchHandler {
    public final Matrix matrix;
    public final TouchHandler next;
    public final Matrix inverseMatrix;

    public MatrixTouchHandler(Matrix matrix, BrushTouchHandler next) {
        this.matrix = matrix;
        this.next = next;
        this.inverseMatrix = new Matrix();
    }

    @Override
    public void onDown(MotionEvent event) {
        // The inverse is recomputed on every event so that changes made to the shared matrix
        // between events are used; if the matrix cannot be inverted, invert leaves the previous
        // inverse in place.
        this.matrix.invert(inverseMatrix);
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(inverseMatrix);
        next.onDown(e);
        // The copy goes back to the pool here, so next must not keep a reference to it.
        e.recycle();
    }

    @Override
    public void onMove(MotionEvent event) {
        this.matrix.invert(inverseMatrix);
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(inverseMatrix);
        next.onMove(e);
        e.recycle();
    }

    @Override
    public void onUp(MotionEvent event) {
        this.matrix.invert(inverseMatrix);
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(inverseMatrix);
        next.onUp(e);
        e.recycle();
    }

    @Override
    public void cancel() {
        next.cancel();
    }
}
