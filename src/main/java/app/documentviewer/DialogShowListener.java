/*
 * Show listener that, when mode is 0, switches the shown OptionsDialog's design_bottom_sheet to
 * expanded; any other mode reads a static flag and returns without touching the dialog.
 */
package app.documentviewer;

import com.dranoren.digitalsignaturemaker.R;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import app.dialog.OptionsDialog;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DialogShowListener
implements DialogInterface.OnShowListener {
    public final int mode;

    public DialogShowListener(int n) {
        this.mode = n;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            default: {
                int n = DrawSignActivity.RESULT_FLAG;
                return;
            }
            case 0: {
                int n = DocumentReadActivity.STATE_FLAG;
                // The cast requires an OptionsDialog; if its layout has no design_bottom_sheet
                // view, findViewById yields null and expanding is skipped.
                FrameLayout frameLayout = (FrameLayout)((OptionsDialog)dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (frameLayout != null) {
                    // Open the bottom sheet fully expanded.
                    BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
        }
    }
}
