package camera;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for RasmView's two-finger move detector (RasmView is not served), under the name
 * app.brush.touch.MultiTouchHandler gives it: it hands its listener how far the fingers' midpoint moved (dx, dy)
 * since the last event.
 */
public final class CameraController {
    public Function2<Object, Object, Object> listener;
    public float[] startPoint;
    public float[] endPoint;

    public void onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2) return;
        endPoint[0] = (event.getX(0) + event.getX(1)) / 2f;
        endPoint[1] = (event.getY(0) + event.getY(1)) / 2f;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null) {
            listener.invoke(endPoint[0] - startPoint[0], endPoint[1] - startPoint[1]);
        }
        startPoint[0] = endPoint[0];
        startPoint[1] = endPoint[1];
    }
}
