package ui;

import android.content.Context;

import app.dialog.OptionsDialog;

/**
 * Dialog that keeps the width of its window's decor view.
 */
public abstract class SizedDialog extends OptionsDialog {
    /**
     * Zero means not yet recorded; DialogShowListener fills it in on show.
     */
    public int layoutWidth;

    public SizedDialog(Context context) {
        super(context);
    }
}
