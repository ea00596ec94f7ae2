/*
 * Maps the app's system bar calls onto the decor view's system UI visibility flags and the
 * window's fullscreen flag. Each method reads the current flags, changes only its own bits and
 * writes them back, so the calls combine rather than overwrite one another.
 */
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ralvalor.dispatch.EventDispatcher;
import windowinsets.WindowInsetsHelperBase;

/** Before API 30 the behaviour of the system bars is set through the decor view's flags. */
public class LegacyInsetsHelper extends WindowInsetsHelperBase {
    public final Window window;
    public final EventDispatcher keyboardController;

    public LegacyInsetsHelper(Window window, EventDispatcher keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setSystemBarsBehavior(int behavior) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (behavior == 1) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        } else if (behavior == 2) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(flags);
    }

    @Override
    public void hide(int types) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Bit 1 of types hides the status bar through both the view flag and the window flag, and
        // bit 2 hides the navigation bar; types 3 hides both.
        if ((types & 1) != 0) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(flags);
    }

    @Override
    public void showSystemBars() {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        // The window flag that hide sets for the status bar is cleared as well.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
