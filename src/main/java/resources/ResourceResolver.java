package resources;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import app.pdf.touch.PdfDocument2;
import app.pdf.touch.SignatureField;
import history.PageState;
import render.RenderListener;
import rendering.RenderInfo;

/**
 * Redoes a text or image edit of the viewer's signature field: the saved image (its path comes
 * as the edit's text) goes back between the two corners, under the same annotation name.
 */
public final class ResourceResolver implements RenderListener {
    public final SignatureField field;
    public final Point topLeft;
    public final Point bottomRight;
    public final String text;
    public final int color;
    public final String annotationId;

    public ResourceResolver(SignatureField field, Point topLeft, Point bottomRight, String text, int color, String annotationId) {
        this.field = field;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.text = text;
        this.color = color;
        this.annotationId = annotationId;
    }

    @Override
    public void onShapeUpdated(RectF bounds, int page, String imagePath, RenderInfo info) {
        PdfDocument2 document = field.pdfView.pdfFile;
        try {
            ParcelFileDescriptor image = ParcelFileDescriptor.open(new File(imagePath), ParcelFileDescriptor.MODE_READ_ONLY);
            int left = topLeft.x;
            int top = bottomRight.y;
            long annotation = document.pdfiumCore.addImage(document.pdfDocument, image, page, left, top,
                    bottomRight.x - left, topLeft.y - top, 0, text, color);
            document.pdfiumCore.setPathName(annotation, document.pdfDocument, annotationId);
            document.reloadPage(page);
            field.pdfView.redrawArea(page, bounds);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The history changed: the document with the edit drawn again is kept, as each edit keeps it. */
    @Override
    public void onHistoryChanged() {
        ((PageState) field.pdfView.history).commit();
    }
}
