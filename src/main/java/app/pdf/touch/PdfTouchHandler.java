package app.pdf.touch;

import android.util.Log;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.io.IOException;

import app.pdf.source.ScrollController;

/**
 * Loads one shipped PDF into a PDFView (the scan guide): attach() opens the document with the
 * view's default options.
 */
public final class PdfTouchHandler {
    public final PDFView pdfView;
    public final ScrollController source;

    public PdfTouchHandler(PDFView pdfView, ScrollController source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public void attach() {
        try {
            pdfView.fromUri(source.toUri(pdfView.getContext())).load();
        } catch (IOException e) {
            Log.e("PdfTouchHandler", "Cannot open " + source.assetName, e);
        }
    }
}
