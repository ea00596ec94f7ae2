package navigation;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling that a screen registers (the draw screen with kind 5): back leaves the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressedCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        ((Activity) target).finish();
    }
}
