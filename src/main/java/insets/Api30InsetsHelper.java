/*
 * Forwards the app's system bar calls to the platform WindowInsetsController given at
 * construction. The behaviour and hide calls pass their arguments straight through, and
 * showSystemBars brings back the status and navigation bars in one call. The keyboard dispatcher
 * is only stored.
 */
package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.ralvalor.dispatch.EventDispatcher;
import windowinsets.WindowInsetsHelperBase;

/** API 30 and up: the window's own WindowInsetsController sets the behaviour. */
public class Api30InsetsHelper extends WindowInsetsHelperBase {
    public final WindowInsetsController controller;
    public final EventDispatcher keyboardController;
    public Window hostWindow;

    public Api30InsetsHelper(WindowInsetsController controller, EventDispatcher keyboardController) {
        this.controller = controller;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setSystemBarsBehavior(int behavior) {
        controller.setSystemBarsBehavior(behavior);
    }

    @Override
    public void hide(int types) {
        controller.hide(types);
    }

    @Override
    public void showSystemBars() {
        // Both types are OR-ed into one mask, so a single show call restores the status and
        // navigation bars together.
        controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
    }
}
