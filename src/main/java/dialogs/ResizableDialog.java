package dialogs;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that follows its window's width: DialogShowListener records the width when it is
 * shown and LayoutChangeDispatcher (kind 2) lays the sheet out again when the width changes.
 */
public abstract class ResizableDialog extends BottomSheetDialog {
    /** The decor view's width when the sheet was first shown, 0 before. */
    public int layoutWidth;
    /** The width of the last layout pass. */
    public int measuredWidth;

    public ResizableDialog(Context context) {
        super(context);
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }

    /** Lays the sheet out again for the new width; expand opens it fully. */
    public void refreshLayout(boolean expand) {
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.requestLayout();
        }
        if (expand) {
            getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
