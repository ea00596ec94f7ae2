package com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.Size;

import editing.DocumentConfigurator;

import java.util.List;

/**
 * Shows a PDF as a vertical strip of pages that fit the view's width, drawn through PdfiumCore.
 * Pages scroll and zoom by touch; offsets are zero or negative, as the content moves up and left.
 */
public class PDFView extends RelativeLayout {
    public static final float MIN_ZOOM = 1.0f;
    public static final float MID_ZOOM = 1.75f;
    public static final float MAX_ZOOM = 3.0f;

    public final PdfiumCore pdfiumCore;
    public PdfDocument pdfDocument;
    public DocumentConfigurator configurator;
    public int pageCount;
    /** Page sizes as the document gives them; only their ratios are used. */
    public float[] pageWidths = new float[0];
    public float[] pageHeights = new float[0];
    public int currentPage;
    public float zoom = 1.0f;
    public float currentXOffset;
    public float currentYOffset;
    public boolean nightMode;
    public boolean outLinkEnabled = true;
    public boolean recycled = true;
    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final LruCache<Integer, Bitmap> pageBitmaps = new LruCache<Integer, Bitmap>(6) {
        @Override
        protected void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue) {
            oldValue.recycle();
        }
    };
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public PDFView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        pdfiumCore = new PdfiumCore(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (configurator != null && configurator.enableSwipe) {
                    moveTo(currentXOffset - distanceX, currentYOffset - distanceY, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = zoom < MID_ZOOM ? MID_ZOOM : zoom < MAX_ZOOM ? MAX_ZOOM : MIN_ZOOM;
                zoomCenteredTo(target, e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomCenteredTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Starts the options of a load of the document at uri. */
    public final DocumentConfigurator fromUri(Uri uri) {
        return new DocumentConfigurator(this, uri);
    }

    /** Opens the document away from the main thread and lays it out, or reports why it can't. */
    public final void load(final DocumentConfigurator options) {
        recycle();
        configurator = options;
        if (options.scrollHandle != null && options.scrollHandle.getParent() == null) {
            addView(options.scrollHandle);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ParcelFileDescriptor pfd = getContext().getContentResolver().openFileDescriptor(options.uri, "r");
                    final PdfDocument document = pdfiumCore.newDocument(pfd, options.password);
                    final int count = pdfiumCore.getPageCount(document);
                    final float[] widths = new float[count];
                    final float[] heights = new float[count];
                    for (int i = 0; i < count; i++) {
                        Size size = pdfiumCore.getPageSize(document, i);
                        widths[i] = size.getWidth();
                        heights[i] = size.getHeight();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (configurator != options) {
                                pdfiumCore.closeDocument(document);
                                return;
                            }
                            pdfDocument = document;
                            pageCount = count;
                            pageWidths = widths;
                            pageHeights = heights;
                            recycled = false;
                            jumpTo(options.defaultPage, false);
                            if (options.loadCompleteListener != null) {
                                options.loadCompleteListener.onDocumentLoaded(count);
                            }
                        }
                    });
                } catch (final Throwable throwable) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (configurator == options && options.errorListener != null) {
                                options.errorListener.showPasswordDialog(throwable);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /** Closes the document shown, if any, and forgets its pages. */
    public final void recycle() {
        recycled = true;
        pageBitmaps.evictAll();
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }
        pageCount = 0;
        currentPage = 0;
        currentXOffset = 0;
        currentYOffset = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final float getZoom() {
        return zoom;
    }

    public final float getCurrentXOffset() {
        return currentXOffset;
    }

    public final float getCurrentYOffset() {
        return currentYOffset;
    }

    /** The document's outline, empty when it has none or none is open. */
    public final List getTableOfContents() {
        return pdfDocument == null ? new java.util.ArrayList() : pdfiumCore.getBookmarks(pdfDocument);
    }

    public final void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        if (nightMode) {
            pagePaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
        } else {
            pagePaint.setColorFilter(null);
        }
        invalidate();
    }

    public final void setOutLinkEnability(boolean enabled) {
        outLinkEnabled = enabled;
    }

    // ---- layout of the strip at the current zoom

    private float spacingPx() {
        int spacing = configurator == null ? 0 : configurator.spacing;
        return spacing * getResources().getDisplayMetrics().density * zoom;
    }

    public final float pageWidth() {
        return getWidth() * zoom;
    }

    public final float pageHeight(int page) {
        return pageWidths[page] == 0 ? 0 : pageWidth() * pageHeights[page] / pageWidths[page];
    }

    public final float pageTop(int page) {
        float top = 0;
        for (int i = 0; i < page; i++) {
            top += pageHeight(i) + spacingPx();
        }
        return top;
    }

    public final float documentLength() {
        return pageCount == 0 ? 0 : pageTop(pageCount - 1) + pageHeight(pageCount - 1);
    }

    /** Shows the given page at the top of the view; out-of-range pages are brought into range. */
    public final void jumpTo(int page, boolean withAnimation) {
        if (pageCount == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, pageCount - 1));
        moveTo(currentXOffset, -pageTop(page), true);
        setCurrentPage(page);
    }

    /** Moves the strip to the given offsets, kept inside the document. */
    public final void moveTo(float offsetX, float offsetY, boolean moveHandle) {
        float minX = Math.min(0, getWidth() - pageWidth());
        float minY = Math.min(0, getHeight() - documentLength());
        currentXOffset = Math.max(minX, Math.min(0, offsetX));
        currentYOffset = Math.max(minY, Math.min(0, offsetY));
        updateCurrentPage();
        invalidate();
    }

    /** Zooms to the given level, in range, keeping the content under the point in place. */
    public final void zoomCenteredTo(float newZoom, float pivotX, float pivotY) {
        newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        float ratio = newZoom / zoom;
        zoom = newZoom;
        moveTo(pivotX - (pivotX - currentXOffset) * ratio, pivotY - (pivotY - currentYOffset) * ratio, true);
    }

    private void updateCurrentPage() {
        float middle = -currentYOffset + getHeight() / 2f;
        int page = 0;
        while (page < pageCount - 1 && pageTop(page) + pageHeight(page) < middle) {
            page++;
        }
        if (middle >= documentLength() && pageCount > 0) {
            page = pageCount - 1;
        }
        setCurrentPage(page);
    }

    private void setCurrentPage(int page) {
        if (page == currentPage || recycled) {
            currentPage = page;
            return;
        }
        currentPage = page;
        if (configurator != null && configurator.pageChangeListener != null) {
            configurator.pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pageBitmaps.evictAll();
        if (pageCount > 0) {
            jumpTo(currentPage, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recycled) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || handled;
    }

    // ---- drawing

    /** The page drawn at the view's width, white behind it, kept for the next frames. */
    public final Bitmap pageBitmap(int page) {
        Bitmap bitmap = pageBitmaps.get(page);
        if (bitmap == null) {
            int width = Math.max(1, getWidth());
            int height = Math.max(1, (int) (pageHeight(page) / zoom));
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            if (!pdfDocument.pageCache.containsKey(page)) {
                pdfiumCore.openPage(pdfDocument, page);
            }
            pdfiumCore.renderPage(pdfDocument, bitmap, page, 0, 0, width, height, true);
            pageBitmaps.put(page, bitmap);
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(nightMode ? Color.BLACK : Color.LTGRAY);
        if (recycled || pdfDocument == null || getWidth() == 0) {
            return;
        }
        for (int page = 0; page < pageCount; page++) {
            float top = currentYOffset + pageTop(page);
            float bottom = top + pageHeight(page);
            if (bottom < 0) {
                continue;
            }
            if (top > getHeight()) {
                break;
            }
            RectF target = new RectF(currentXOffset, top, currentXOffset + pageWidth(), bottom);
            canvas.drawBitmap(pageBitmap(page), null, target, pagePaint);
        }
    }
}
