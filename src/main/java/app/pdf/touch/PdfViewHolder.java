package app.pdf.touch;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

/**
 * The viewer a page task or page error belongs to (ActionRunnable cases 1-3, BackgroundTask's page
 * tiles).
 */
public final class PdfViewHolder {
    public final PDFView view;

    public PdfViewHolder(PDFView view) {
        this.view = view;
    }
}
