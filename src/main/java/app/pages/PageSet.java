package app.pages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SizeF;

import java.util.ArrayList;

import store.PageRenderer;

/**
 * One page of an open fill-and-sign document and the elements placed on it.
 */
public final class PageSet {
    public final PageRenderer document;
    public final int pageIndex;
    public ArrayList elements = new ArrayList();

    public PageSet(PageRenderer document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
    }

    /**
     * An element of this page was moved, resized or edited (app.support.TaggedHolder): it takes the
     * new bounds (page points), content and text size where given, and the document is marked
     * changed. Letter spacing, stroke width and rotation are drawn by the element's view and kept
     * there.
     */
    public void updateElement(ElementTag element, RectF bounds, BitmapPageSource content, float textSize,
                       float letterSpacing, float strokeWidth, float rotation) {
        if (bounds != null) {
            element.rect = new RectF(bounds);
        }
        if (content != null) {
            element.content = content;
        }
        if (textSize > 0) {
            element.textSize = textSize;
        }
        if (document.observable != null) {
            document.observable.setChanged();
        }
    }

    /** The page's size in PDF points. */
    public SizeF getSize() {
        return document.getPageSize(pageIndex);
    }

    /**
     * Draws the page scaled to fill the bitmap; with drawElements, the placed elements go on top
     * (pictures fitted and centred in their rectangles, text in its colour filling its rectangle's height).
     */
    public void renderPage(Context context, Bitmap bitmap, boolean drawElements) {
        document.renderPage(pageIndex, bitmap);
        if (!drawElements || elements == null || elements.isEmpty()) {
            return;
        }
        SizeF size = getSize();
        float scaleX = bitmap.getWidth() / size.getWidth();
        float scaleY = bitmap.getHeight() / size.getHeight();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (Object item : elements) {
            ElementTag element = (ElementTag) item;
            if (element.rect == null) {
                continue;
            }
            RectF target = new RectF(element.rect.left * scaleX, element.rect.top * scaleY,
                    element.rect.right * scaleX, element.rect.bottom * scaleY);
            if (element.source != null && element.source.value instanceof Bitmap) {
                Bitmap picture = (Bitmap) element.source.value;
                Matrix fit = new Matrix();
                fit.setRectToRect(new RectF(0, 0, picture.getWidth(), picture.getHeight()), target, Matrix.ScaleToFit.CENTER);
                canvas.drawBitmap(picture, fit, paint);
            } else if (element.content != null && element.content.value != null) {
                paint.setColor(element.color);
                paint.setTextSize(element.textSize > 0 ? element.textSize * scaleY : target.height());
                canvas.drawText(element.content.value.toString(), target.left, target.bottom - paint.descent(), paint);
            }
        }
    }
}
