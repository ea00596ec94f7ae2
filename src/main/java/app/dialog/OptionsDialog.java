package app.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sheets.InsetsListener;

/**
 * The sheet that the screens fill with their own option layout (setContentView, then
 * findViewById on the rows), show, and dismiss when a row is picked.
 */
public class OptionsDialog extends BottomSheetDialog {
    // The sheet's callback for the window insets last applied (see MultiPurposeTask).
    public InsetsListener insetsCallback;

    public OptionsDialog(Context context) {
        super(context);
    }

    public OptionsDialog(Context context, int theme) {
        super(context, theme);
    }
}
