package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a screen's view, by kind. Kind 2 is the document camera's preview (TakePicturesActivity):
 * a tap there is the preview's click. Focusing at the tapped point needs the camera's controls, which
 * the camera stand-in (Q.b_2) does not have. Other kinds (3 a text box, 4 a fill-and-sign page) are
 * left to the view's own touch handling.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 2) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }
}
