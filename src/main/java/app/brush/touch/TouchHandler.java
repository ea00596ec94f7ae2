/*
 * Receives one gesture as down, move and up events, plus cancellation.
 */
package app.brush.touch;

import android.view.MotionEvent;

public interface TouchHandler {
    void onDown(MotionEvent event);
    void onMove(MotionEvent event);
    void onUp(MotionEvent event);
    void cancel();
}
