package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

import app.scan4.DocumentType;

/**
 * Every action ends by dismissing the dialog. The action value only changes which static field is
 * read first.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogActionClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                int resultNone = ImageOcrActivity.RESULT_NONE;
                dialog.dismiss();
                return;
            case 1:
                DocumentType documentType = DocumentScanActivity.scanMode;
                dialog.dismiss();
                return;
            case 2:
                int defaultPage = DocumentReadActivity.DEFAULT_PAGE;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
