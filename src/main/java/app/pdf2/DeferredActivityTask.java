package app.pdf2;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

/**
 * When onNextAction runs, it shows the document view of the activity given at construction.
 */
public final class DeferredActivityTask extends androidx.work.B_2 {

    public final PDFViewActivity activity;

    public DeferredActivityTask(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public final void onNextAction() {
        this.activity.showDocumentView();
    }
}
