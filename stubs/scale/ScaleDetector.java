package scale;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for RasmView's two-finger scale detector (RasmView is not served), as app.brush.touch.MultiTouchHandler
 * builds it: it hands its listener the factor by which the fingers' distance changed since the last event.
 */
public final class ScaleDetector {
    public Function1<Object, Object> listener;
    public float[][] startPoints;
    public float[][] currentPoints;

    public void onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2) return;
        int action = event.getActionMasked();
        for (int i = 0; i < 2; i++) {
            currentPoints[i][0] = event.getX(i);
            currentPoints[i][1] = event.getY(i);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float before = distance(startPoints);
            if (before > 0f && listener != null) listener.invoke(distance(currentPoints) / before);
        }
        for (int i = 0; i < 2; i++) {
            startPoints[i][0] = currentPoints[i][0];
            startPoints[i][1] = currentPoints[i][1];
        }
    }

    private static float distance(float[][] points) {
        return (float) Math.hypot(points[1][0] - points[0][0], points[1][1] - points[0][1]);
    }
}
