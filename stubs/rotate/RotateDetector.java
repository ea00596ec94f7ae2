package rotate;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for RasmView's two-finger rotation detector (RasmView is not served), as
 * app.brush.touch.MultiTouchHandler builds it: it hands its listener the angle, in degrees, by which the line
 * between the fingers turned since the last event.
 */
public final class RotateDetector {
    private final Function1<Object, Object> listener;
    private float lastAngle = Float.NaN;

    public RotateDetector(Function1<Object, Object> listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2) return;
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(lastAngle)) listener.invoke(angle - lastAngle);
        lastAngle = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? Float.NaN : angle;
    }
}
