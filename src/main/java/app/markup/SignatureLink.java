package app.markup;

import android.graphics.RectF;

import app.pdf.touch.PdfDocument2;
import pdf.selection.SelectionHighlighter;
import render.RenderCompleteListener;

/**
 * Undoes a highlight, underline or strike-out that the text selection put on a page: the markup
 * annotation named annotationId goes off the page, and the page is drawn again.
 */
public final class SignatureLink implements RenderCompleteListener {
    public SelectionHighlighter highlighter;
    public int page;
    public String annotationId;
    /** The markup kind (1 highlight, 2 underline, 3 strike-out), kept with the edit. */
    public int style;

    public SignatureLink() {
    }

    public SignatureLink(SelectionHighlighter highlighter, int page, String annotationId, int style) {
        this.highlighter = highlighter;
        this.page = page;
        this.annotationId = annotationId;
        this.style = style;
    }

    @Override
    public void restoreBounds(RectF bounds) {
        PdfDocument2 document = highlighter.pdfView.pdfFile;
        int index = document.indexOfAnnot(page, annotationId);
        if (index >= 0) {
            document.removeAnnotation(index, page);
            document.reloadPage(page);
        }
        highlighter.pdfView.redrawArea(page, bounds);
    }
}
