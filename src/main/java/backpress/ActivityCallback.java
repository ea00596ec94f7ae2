package backpress;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press handler of a screen, registered with its OnBackPressedDispatcher. kind names the
 * screen; for the scan-signature screen (kind 10) back leaves the screen.
 */
public final class ActivityCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        ((Activity) target).finish();
    }
}
