/*
 * Stand-in for a library's pulsing progress view that only a branch of app.failure.ActionDispatcher
 * (its animation step) and ui.widget.OutlineProvider (its oval outline) name; nothing in the app creates one.
 * A circle of circleRadius around center and a ring of ringRadius that fades with fadeValue.
 */
package progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ProgressView extends View {
    /** The default mode (read, unused, by app.imagetopdf.ui.FontMetricsCodec). */
    public static final int DEFAULT_MODE = 0;
    public int[] center;
    public float radius, baseRadius, ringRadius, circleRadius, offset, strokeWidth, targetStrokeWidth;
    public int fadeValue = 255, circleAlpha = 255;
    public final Rect bounds = new Rect();
    public ViewOutlineProvider outline;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressView(Context context) {
        super(context);
    }

    /** Keeps the drawn area around the centre in step with the larger of the circle and ring. */
    public void updateLayout() {
        if (center == null) {
            return;
        }
        radius = Math.max(circleRadius, ringRadius);
        int r = (int) Math.ceil(radius + strokeWidth);
        bounds.set(center[0] - r, center[1] - r, center[0] + r, center[1] + r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (center == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(circleAlpha);
        canvas.drawCircle(center[0], center[1], circleRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAlpha(fadeValue);
        canvas.drawCircle(center[0], center[1], ringRadius, paint);
    }

    /** Takes the view away, fading it out first when animate is set (app.imagetopdf.ui.FontMetricsCodec's ProgressAction). */
    public void dismiss(boolean animate) {
        if (animate) {
            animate().alpha(0f).withEndAction(() -> setVisibility(GONE)).start();
        } else {
            setVisibility(GONE);
        }
    }
}
