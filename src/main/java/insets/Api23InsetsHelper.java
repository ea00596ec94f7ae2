package insets;

import android.view.Window;

import app.ralvalor.dispatch.EventDispatcher;

/** API 23 and up: the system bars are still set through the decor view's flags. */
public class Api23InsetsHelper extends LegacyInsetsHelper {
    public Api23InsetsHelper(Window window, EventDispatcher keyboardController) {
        super(window, keyboardController);
    }
}
