package editing;

import android.graphics.Point;
import android.graphics.RectF;

import app.pdf.touch.PdfDocument2;
import app.pdf.touch.SignatureField;
import history.PageState;
import render.RenderCompleteListener;

/**
 * Undoes an ink, text or image edit that the signature field committed: the annotation named
 * annotationId goes off its page, and the page is drawn again.
 */
public final class RemoveAnnotationAction implements RenderCompleteListener {
    public final SignatureField field;
    public final int pageIndex;
    public final String annotationId;
    public final Point topLeft;
    public final Point bottomRight;

    public RemoveAnnotationAction(SignatureField field, int pageIndex, String annotationId, Point topLeft, Point bottomRight) {
        this.field = field;
        this.pageIndex = pageIndex;
        this.annotationId = annotationId;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public RemoveAnnotationAction(SignatureField field, String annotationId, int pageIndex, Point topLeft, Point bottomRight) {
        this(field, pageIndex, annotationId, topLeft, bottomRight);
    }

    @Override
    public void restoreBounds(RectF bounds) {
        PdfDocument2 document = field.pdfView.pdfFile;
        document.pdfiumCore.deletePathByName(document.pdfDocument, pageIndex, annotationId);
        document.reloadPage(pageIndex);
        field.pdfView.redrawArea(pageIndex, bounds);
    }

    /** The page is written: the document without the edit is kept, as each edit keeps it. */
    @Override
    public void commit() {
        ((PageState) field.pdfView.history).commit();
    }
}
