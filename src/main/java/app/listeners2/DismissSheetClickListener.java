/*
 * Dismisses the OptionsDialog given at construction when the bound view is clicked. The index
 * selects a branch, but every branch ends in the same sheet.dismiss() call. The branches differ in
 * whether the sheet is null-checked first. Indexes 0 to 3 run checkNotNullParameter, while 4, 5, 6
 * and the default do not.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import app.dialog.OptionsDialog;
import kotlin.jvm.internal.Intrinsics;
import app.documents.ui.DocumentBrowserFragment;
import app.documents.ui.FileBrowserFragment;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity.Companion;
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.ViewAllSignaturesActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public final class DismissSheetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value above 6 or below 0 takes the default.
     */
    public final int index;
    public final OptionsDialog sheet;

    public DismissSheetClickListener(OptionsDialog sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                int flag = DashboardActivity.NO_FLAGS;
                // Throws if the sheet given to the constructor was null. Cases 0 to 3 all perform
                // this same check.
                Intrinsics.checkNotNullParameter(this.sheet, "$chooseSignBottomSheet");
                this.sheet.dismiss();
                return;
            }
            case 1: {
                int flag = ViewAllSignaturesActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.sheet, "$chooseSignBottomSheet");
                this.sheet.dismiss();
                return;
            }
            case 2: {
                Companion companion = DocumentScanActivity.Companion;
                Intrinsics.checkNotNullParameter(this.sheet, "$bottomSheetDialog");
                this.sheet.dismiss();
                return;
            }
            case 3: {
                int flag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.sheet, "$bottomSheetDialog");
                this.sheet.dismiss();
                return;
            }
            case 4: {
                int flag = FileBrowserFragment.ROOT_LEVEL;
                // There is no null check here, so a null sheet fails with NullPointerException on
                // dismiss.
                this.sheet.dismiss();
                return;
            }
            case 5: {
                int flag = DocumentBrowserFragment.defaultValue;
                this.sheet.dismiss();
                return;
            }
            case 6: {
                int flag = PDFViewActivity.DEFAULT_INDEX;
                this.sheet.dismiss();
                return;
            }
            // Reached by every index outside 0 to 6, and behaves like cases 4 to 6.
            default: {
                TextView text = FASDocumentViewer.pageInfoText;
                this.sheet.dismiss();
            }
        }
    }
}
