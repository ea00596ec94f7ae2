package app.pdf.touch;

import android.graphics.Point;
import android.graphics.RectF;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.Size;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;

/**
 * The open document of a PDFView and the layout of its pages: each page scaled so that the widest
 * one fills the view across the scroll axis, one after the other along it, with spacing between.
 * Sizes and offsets are at zoom 1 and scale with the zoom that callers pass.
 */
public class PdfDocument2 {
    public final PdfiumCore pdfiumCore;
    public final PdfDocument pdfDocument;
    public final int pageCount;
    public final boolean vertical;
    public final float spacingPx;
    /** Page sizes in points, as the document gives them. */
    public final Size[] originalSizes;
    public final SizeF[] pageSizes;
    public SizeF maxPageSize = new SizeF(0, 0);
    /** The length of all pages and spacing along the scroll axis. */
    public float totalLength;
    private final float[] pageOffsets;

    public PdfDocument2(PdfiumCore pdfiumCore, PdfDocument pdfDocument, boolean vertical, float spacingPx) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.vertical = vertical;
        this.spacingPx = spacingPx;
        pageCount = pdfiumCore.getPageCount(pdfDocument);
        originalSizes = new Size[pageCount];
        pageSizes = new SizeF[pageCount];
        pageOffsets = new float[pageCount];
        for (int i = 0; i < pageCount; i++) {
            originalSizes[i] = pdfiumCore.getPageSize(pdfDocument, i);
        }
    }

    /** The index of the annotation named name on the page, or -1 when there is none. */
    public final int indexOfAnnot(int page, String name) {
        return pdfiumCore.getAnnotByName(pdfDocument, page, name);
    }

    /** Lays the pages out for a view of the given size. */
    public final void recalculatePageSizes(int viewWidth, int viewHeight) {
        float maxWidth = 0;
        float maxHeight = 0;
        for (Size size : originalSizes) {
            maxWidth = Math.max(maxWidth, size.getWidth());
            maxHeight = Math.max(maxHeight, size.getHeight());
        }
        float ratio = vertical ? (maxWidth == 0 ? 0 : viewWidth / maxWidth) : (maxHeight == 0 ? 0 : viewHeight / maxHeight);
        float scaledMaxWidth = 0;
        float scaledMaxHeight = 0;
        float offset = 0;
        for (int i = 0; i < pageCount; i++) {
            SizeF size = new SizeF(originalSizes[i].getWidth() * ratio, originalSizes[i].getHeight() * ratio);
            pageSizes[i] = size;
            scaledMaxWidth = Math.max(scaledMaxWidth, size.width);
            scaledMaxHeight = Math.max(scaledMaxHeight, size.height);
            pageOffsets[i] = offset;
            offset += (vertical ? size.height : size.width) + (i < pageCount - 1 ? spacingPx : 0);
        }
        maxPageSize = new SizeF(scaledMaxWidth, scaledMaxHeight);
        totalLength = offset;
    }

    public final SizeF getPageSize(int page) {
        return page < 0 || page >= pageCount || pageSizes[page] == null ? new SizeF(0, 0) : pageSizes[page];
    }

    public final SizeF getScaledPageSize(float zoom, int page) {
        SizeF size = getPageSize(page);
        return new SizeF(size.width * zoom, size.height * zoom);
    }

    public final SizeF getMaxPageSize() {
        return maxPageSize;
    }

    public final float getDocLen(float zoom) {
        return totalLength * zoom;
    }

    /** The length of the page along the scroll axis. */
    public final float pageSpan(float zoom, int page) {
        SizeF size = getPageSize(page);
        return (vertical ? size.height : size.width) * zoom;
    }

    /** Where the page starts along the scroll axis. */
    public final float getPageOffset(float zoom, int page) {
        return page < 0 || page >= pageCount ? 0 : pageOffsets[page] * zoom;
    }

    /** Where the page starts across the scroll axis: narrower pages are centred. */
    public final float getSecondaryPageOffset(float zoom, int page) {
        SizeF size = getPageSize(page);
        return vertical ? zoom * (maxPageSize.width - size.width) / 2 : zoom * (maxPageSize.height - size.height) / 2;
    }

    /** The page at the given distance along the scroll axis. */
    public final int getPageAtOffset(float offset, float zoom) {
        int page = 0;
        for (int i = 0; i < pageCount; i++) {
            if (pageOffsets[i] * zoom - spacingPx * zoom / 2 > offset) {
                break;
            }
            page = i;
        }
        return page;
    }

    /** The page number in the document for a shown page. */
    public final int nativeIndex(int page) {
        return page < 0 || page >= pageCount ? -1 : page;
    }

    public final RectF mapRectToDevice(int page, int startX, int startY, int sizeX, int sizeY, RectF rect) {
        int index = nativeIndex(page);
        Point topLeft = pdfiumCore.mapPageCoordsToDevice(pdfDocument, index, startX, startY, sizeX, sizeY, rect.left, rect.top);
        Point bottomRight = pdfiumCore.mapPageCoordsToDevice(pdfDocument, index, startX, startY, sizeX, sizeY, rect.right, rect.bottom);
        return new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
    }

    // ---- annotations

    public final long openAnnotation(int page, int index) {
        ensurePage(page);
        return pdfiumCore.getAnnot(page, index, pdfDocument);
    }

    public final void closeAnnotation(long annotation) {
        pdfiumCore.closeAnnot(annotation);
    }

    public final void setAnnotationRect(long annotation, float left, float top, float right, float bottom) {
        pdfiumCore.setAnnotRect(annotation, left, top, right, bottom);
    }

    public final void setAnnotationName(long annotation, String name) {
        pdfiumCore.setAnnotName(annotation, name);
    }

    public final void removeAnnotation(int index, int page) {
        ensurePage(page);
        pdfiumCore.deleteAnnot(index, page, pdfDocument);
    }

    /** Writes the page's changes into the document, so that it draws them. */
    public final void reloadPage(int page) {
        ensurePage(page);
        pdfiumCore.commitPageChanges(pdfDocument, page);
    }

    private void ensurePage(int page) {
        if (!pdfDocument.pageCache.containsKey(page)) {
            pdfiumCore.openPage(pdfDocument, page);
        }
    }
}
