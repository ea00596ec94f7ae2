package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Stand-in for androidx.core's private SoftwareKeyboardControllerCompat.Impl30, which
 * app.ralvalor.dispatch.EventDispatcher (the keyboard controller) builds from API 30. Only the
 * members that it touches.
 */
public class InsetsControllerImpl30 extends InsetsControllerImpl {
    public WindowInsetsController controller;

    public InsetsControllerImpl30(View view) {
        super(view);
    }
}
