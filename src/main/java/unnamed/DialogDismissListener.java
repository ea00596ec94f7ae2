package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity;
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

/**
 * Shared button handler for several dialogs. kind decides whether a click dismisses the dialog,
 * cancels it, or takes no action on it.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                int i2 = DashboardActivity.NO_FLAGS;
                dialogInterface.dismiss();
                return;
            case 3:
                int i3 = ImageOcrActivity.RESULT_NONE;
                return;
            case 4:
                int i4 = ImageWatermarkActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
            case 5:
                int i5 = ScanDocumentActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                return;
            case 8:
                int i6 = RotateAndCropActivity.NONE;
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                int i7 = TextProcessorActivity.DEFAULT_VALUE;
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                int i8 = DrawSignActivity.RESULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 13:
                int i9 = DrawSignActivity.RESULT_FLAG;
                dialogInterface.cancel();
                return;
            case 14:
                int i10 = AddPdfPageNumbersActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 15:
                int i11 = CameraActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
            // Any kind above 15 dismisses.
            default:
                TextView textView = FASDocumentViewer.pageInfoText;
                dialogInterface.dismiss();
                return;
        }
    }
}
