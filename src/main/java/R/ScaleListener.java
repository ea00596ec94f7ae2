/*
 * Feeds pinch steps from a ScaleGestureDetector into a DrawingView's public scale and translation
 * fields, returning true so the detector measures the next step from this one.
 */
package R;

import android.view.ScaleGestureDetector;

import com.dranoren.digitalsignaturemaker.scan_signature.Custome.DrawingView;

/**
 * Pinch zoom of the signature drawing: the drawing scales about the gesture's focus, which stays
 * under the fingers.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Object target;
    public final int kind;

    public ScaleListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // target must be a DrawingView; any other object throws ClassCastException on the first
        // scale step.
        DrawingView view = (DrawingView) this.target;
        float oldScale = view.scaleFactor;
        float newScale = oldScale * detector.getScaleFactor();
        float ratio = newScale / oldScale;
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        // Moves the origin toward or away from the focus by the ratio: translation 10, focus 110
        // and ratio 2 give 110 - 100 * 2 = -90.
        view.drawingTranslationX = focusX - (focusX - view.drawingTranslationX) * ratio;
        view.drawingTranslationY = focusY - (focusY - view.drawingTranslationY) * ratio;
        view.setScaleFactor(newScale);
        return true;
    }
}
