package ui;

import android.content.Context;

import dialogs.ResizableDialog;

/**
 * A bottom sheet dialog that shows the given layout.
 */
public class AppOpenHolder extends ResizableDialog {

    public AppOpenHolder(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }
}
