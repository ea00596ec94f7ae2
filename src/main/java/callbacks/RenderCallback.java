package callbacks;

import android.graphics.RectF;

import app.pdf.touch.PdfDocument2;
import pdf.selection.SelectionHighlighter;
import render.RenderCompleteListener;

/**
 * Undoes a highlight, underline or strike-out (style) that the text selection put on a page: the
 * markup annotation named annotationName goes off the page, and the page is drawn again.
 */
public final class RenderCallback implements RenderCompleteListener {
    public final SelectionHighlighter highlighter;
    public final int pageIndex;
    public final String annotationName;
    public final int style;

    public RenderCallback(SelectionHighlighter highlighter, int pageIndex, String annotationName, int style) {
        this.highlighter = highlighter;
        this.pageIndex = pageIndex;
        this.annotationName = annotationName;
        this.style = style;
    }

    @Override
    public void restoreBounds(RectF bounds) {
        PdfDocument2 document = highlighter.pdfView.pdfFile;
        int index = document.indexOfAnnot(pageIndex, annotationName);
        if (index >= 0) {
            document.removeAnnotation(index, pageIndex);
            document.reloadPage(pageIndex);
        }
        highlighter.pdfView.redrawArea(pageIndex, bounds);
    }
}
