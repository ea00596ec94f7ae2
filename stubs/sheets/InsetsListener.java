/*
 * Stand-in for a Material internal (a bottom sheet's edge-to-edge callback) that only a branch of
 * app.imagetopdf.ui.MultiPurposeTask names: it pads the sheet below the status bar while the
 * sheet is expanded to the top.
 */
package sheets;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class InsetsListener extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final WindowInsetsCompat insets;
    private Window window;

    public InsetsListener(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        int top = insets.getSystemWindowInsetTop();
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), bottomSheet.getTop() < top ? top - bottomSheet.getTop() : 0,
                bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        onStateChanged(bottomSheet, 0);
    }
}
