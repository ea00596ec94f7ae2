package viewcompat;

import android.view.View;

/**
 * Stand-in for androidx.core's private SoftwareKeyboardControllerCompat.Impl, which
 * app.ralvalor.dispatch.EventDispatcher (the keyboard controller) builds below API 30. Only the
 * members that it touches.
 */
public class InsetsControllerImpl {
    public View view;

    public InsetsControllerImpl(View view) {
        this.view = view;
    }
}
