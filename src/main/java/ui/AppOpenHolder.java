package ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that shows the given layout.
 */
public class AppOpenHolder extends BottomSheetDialog {

    public AppOpenHolder(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }
}
