package app.pdf2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class PdfViewActionClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final PDFViewActivity activity;
    /** The password dialog's field, when this is its confirm button. */
    public final EditText passwordInput;

    public PdfViewActionClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
        this.passwordInput = null;
    }

    public PdfViewActionClickListener(PDFViewActivity pdfViewActivity, EditText passwordInput) {
        this.activity = pdfViewActivity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View view) {
        // Any click shares the current document through the activity's shareDocument.
        this.activity.shareDocument();
    }

    /**
     * The password dialog's confirm button opens the document again with the typed password; a
     * wrong one brings the dialog back.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.openDocument(this.activity.documentUri, this.passwordInput.getText().toString());
    }
}
