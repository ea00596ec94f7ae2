package insets;

import android.view.Window;

import app.ralvalor.dispatch.EventDispatcher;

/** API 26 and up: the system bars are still set through the decor view's flags. */
public class Api26InsetsHelper extends LegacyInsetsHelper {
    public Api26InsetsHelper(Window window, EventDispatcher keyboardController) {
        super(window, keyboardController);
    }
}
