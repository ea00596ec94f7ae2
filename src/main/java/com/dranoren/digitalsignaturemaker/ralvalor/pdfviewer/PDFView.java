package com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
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
import com.garvatro.android.pdfreader.pdfium.util.SizeF;

import app.pdf.link.LinkCallback;
import app.pdf.scroll.ScrollHandle;
import app.pdf.touch.EditTextOverlay;
import app.pdf.touch.PdfDocument2;
import app.pdf.touch.PdfTouchListener;
import app.pdf.touch.ScrollController;
import app.pdf.touch.SignatureField;

import callbacks.Callbacks;

import editing.DocumentConfigurator;

import history.ActionHistory;

import pdf.selection.MagnifierView;
import pdf.selection.SelectionHighlighter;

import java.io.File;
import java.util.HashMap;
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
    /** The open document and the layout of its pages; null while none is open. */
    public PdfDocument2 pdfFile;
    public DocumentConfigurator configurator;
    private DocumentConfigurator waitingConfigurator;
    public int pageCount;
    public int currentPage;
    public float zoomFactor = 1.0f;
    public boolean vertical = true;
    public boolean swipeEnabled = true;
    public boolean pageSnap;
    public int lastPage;
    /** The edit tool chosen (a view id), or -1 when none is. */
    public int editState = -1;
    /** 0 reading, 1 selecting text, 2 editing (annotating). */
    public int stateMode;
    public float currentXOffset;
    public float currentYOffset;
    public boolean nightMode;
    /** Where taps on links, text and the page are reported. */
    public final Callbacks callbacks = new Callbacks();
    /** The screen that shows this view. */
    public com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity activity;
    /** The lens over the page under a finger. */
    public final MagnifierView magnifier = new MagnifierView(this);
    /** Where the edits of the open document are recorded. */
    public ActionHistory history;
    public final LinkCallback linkCallback = new LinkCallback(this);
    public boolean recycled = true;
    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final LruCache<Integer, Bitmap> pageBitmaps = new LruCache<Integer, Bitmap>(6) {
        @Override
        protected void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue) {
            oldValue.recycle();
        }
    };
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The box that a signature, text or mark is placed and edited in. */
    public final SignatureField signatureField;
    /** The ink stroke being drawn with the pen tool. */
    public final pdf.selection.InkState inkState = new pdf.selection.InkState(this);
    /** The edit-mode panel of the screen, which the view tints as the edit state changes. */
    public app.pdf.toolbar.TogglePanel editModeToolbar;
    /** Handles the touches on the pages: scroll, zoom, taps, selection and drawing. */
    public final PdfTouchListener touchListener;
    /** Finds, marks and draws the selected text; keeps each page's text. */
    public final SelectionHighlighter selectionHighlighter;
    public final ScrollController scrollController;
    /** Each page's text once read, by page. */
    public final HashMap pageTextCache = new HashMap();
    /** The language of each page's text, by page, for reading aloud. */
    public final HashMap languages = new HashMap();
    public float defaultZoom = MIN_ZOOM;
    public boolean canZoom = true;
    /** The page that a text search has reached, or -1. */
    public int searchPage = -1;
    public String searchText;
    public long searchHandle;
    /** 0 nothing open, 1 loading, 2 loaded, 3 shown (the first rendered tile has arrived). */
    public int loadState;
    /** Its edgeBottom is what is laid out again when the first tile is shown: this view. */
    public final app.binding.ShapeAppearanceBuilder shapes = new app.binding.ShapeAppearanceBuilder();
    /** The rendered page tiles: the bounded cached ones in its cache, the others added to it. */
    public final app.ui.listeners.ZipLayoutViews layoutViews = new app.ui.listeners.ZipLayoutViews();
    /** Shows or hides the page indicator beside the pages. */
    public final ScrollState scrollState = new ScrollState();

    public PDFView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        pdfiumCore = new PdfiumCore(context);
        callbacks.linkHandler = linkCallback;
        signatureField = new SignatureField();
        signatureField.pdfView = this;
        signatureField.context = context;
        signatureField.host = new EditTextOverlay(signatureField);
        signatureField.callback = new signature.SignatureCallback(signatureField);
        signatureField.strokePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        signatureField.strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        signatureField.strokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        signatureField.outlinePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        signatureField.outlinePaint.setStyle(android.graphics.Paint.Style.STROKE);
        signatureField.outlinePaint.setColor(Color.GRAY);
        signatureField.signaturePath = new android.graphics.Path();
        signatureField.outlinePath = new android.graphics.Path();
        signatureField.bounds = new RectF();
        signatureField.buttonBounds = new RectF();
        signatureField.strokeScale = 1f;
        selectionHighlighter = new SelectionHighlighter(this);
        shapes.edgeBottom = this;
        scrollController = new ScrollController(this);
        touchListener = new PdfTouchListener();
        touchListener.pdfView = this;
        touchListener.scroller = scrollController;
        touchListener.selectionStart = -1L;
        touchListener.selectionEnd = -1L;
        touchListener.gestureDetector = new GestureDetector(context, touchListener);
        touchListener.scaleDetector = new ScaleGestureDetector(context, touchListener);
        setOnTouchListener(touchListener);
    }

    /** Starts the options of a load of the document at uri. */
    /** Copies source's bytes over dest (an edited copy back onto the document it came from). */
    public static void copyFile(java.io.File source, java.io.File dest) throws java.io.IOException {
        try (java.io.InputStream in = new java.io.FileInputStream(source);
             java.io.OutputStream out = new java.io.FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public final DocumentConfigurator fromUri(Uri uri) {
        return new DocumentConfigurator(this, uri);
    }

    /** Opens the document away from the main thread and lays it out, or reports why it can't. */
    public final void load(final DocumentConfigurator options) {
        // the pages are laid out to the view's size, so a load waits for the view's first layout
        if (getWidth() == 0) {
            waitingConfigurator = options;
            return;
        }
        recycle();
        configurator = options;
        callbacks.activity = options.hostListener;
        callbacks.linkActivity = options.linkListener;
        callbacks.toolbar = options.toolbarListener;
        callbacks.selection = options.selectionListener;
        history = options.editHistory;
        loadState = 1;
        if (options.scrollHandle != null && options.scrollHandle.getParent() == null) {
            addView(options.scrollHandle);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ParcelFileDescriptor pfd = getContext().getContentResolver().openFileDescriptor(options.uri, "r");
                    final PdfDocument document;
                    try {
                        document = pdfiumCore.newDocument(pfd, options.password);
                    } catch (Exception e) {
                        // a wrong password or a damaged file: no document took the descriptor
                        pfd.close();
                        throw e;
                    }
                    final PdfDocument2 file = new PdfDocument2(pdfiumCore, document, vertical,
                            options.spacing * getResources().getDisplayMetrics().density);
                    final int count = file.pageCount;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (configurator != options) {
                                pdfiumCore.closeDocument(document);
                                return;
                            }
                            pdfDocument = document;
                            pdfFile = file;
                            pageCount = count;
                            swipeEnabled = options.enableSwipe;
                            file.recalculatePageSizes(getWidth(), getHeight());
                            recycled = false;
                            loadState = 2;
                            touchListener.annotating = true;
                            // no page is shown yet, so the first one shown is a page change too
                            currentPage = -1;
                            jumpTo(options.defaultPage, false);
                            if (getScrollHandle() != null) {
                                getScrollHandle().setPageNum(currentPage + 1);
                            }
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
        loadState = 0;
        touchListener.annotating = false;
        pageTextCache.clear();
        clearSearch();
        pageBitmaps.evictAll();
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }
        pdfFile = null;
        pageCount = 0;
        currentPage = 0;
        currentXOffset = 0;
        currentYOffset = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        configurator = null;
        super.onDetachedFromWindow();
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final float getZoom() {
        return zoomFactor;
    }

    public final float getMinZoom() {
        return MIN_ZOOM;
    }

    public final float getMidZoom() {
        return MID_ZOOM;
    }

    public final float getMaxZoom() {
        return MAX_ZOOM;
    }

    public final void setEditState(int editState) {
        this.editState = editState;
    }

    public final int getEditState() {
        return editState;
    }

    public final void setStateMode(int stateMode) {
        this.stateMode = stateMode;
    }

    public final int getStateMode() {
        return stateMode;
    }

    public final ScrollHandle getScrollHandle() {
        return configurator == null || !(configurator.scrollHandle instanceof ScrollHandle) ? null : (ScrollHandle) configurator.scrollHandle;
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

    /** Writes the document with its edits to the given path and returns that file, or null when it could not be written. */
    public final File saveTo(String path) {
        return pdfiumCore.saveDoc(pdfDocument, path) ? new File(path) : null;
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
        linkCallback.enabled = enabled;
    }

    /** Whether an edit tool is chosen. */
    public final boolean isEditing() {
        return editState > 0;
    }

    public final boolean isAnnotating() {
        return stateMode == 2;
    }

    /** Whether the pages are zoomed in. */
    public final boolean isZoomBusy() {
        return zoomFactor != getMinZoom();
    }

    /** Zooms to the given level, keeping the content under the point in place. */
    public final void zoomAt(float zoom, PointF pivot) {
        zoomCenteredTo(zoom, pivot.x, pivot.y);
    }

    /** The page at the given offsets (zero or negative) along the scroll axis. */
    public final int getPageAtOffset(float offsetX, float offsetY) {
        return pdfFile == null ? 0 : pdfFile.getPageAtOffset(-(vertical ? offsetY : offsetX), zoomFactor);
    }

    public final SizeF getPageSizeAt(int page) {
        return pdfFile == null ? new SizeF(0, 0) : pdfFile.getScaledPageSize(zoomFactor, page);
    }

    /** Where the page starts along the scroll axis at the current zoom. */
    public final float getPageOffsetAt(int page, SizeF size) {
        return pageTop(page);
    }

    /** The page under the event. */
    public final int getPageFromEvent(MotionEvent event) {
        return getPageAtOffset(currentXOffset - event.getX(), currentYOffset - event.getY());
    }

    /** Opens the page and its text in the engine, if they aren't, so that its text and coordinates can be read. */
    public final void prepareForPage(int page) {
        if (pdfDocument != null && page >= 0 && page < pageCount && !pdfDocument.pageCache.containsKey(page)) {
            pdfiumCore.openPage(pdfDocument, page);
        }
        if (pdfDocument != null && page >= 0 && page < pageCount && !pdfDocument.textPageCache.containsKey(page)) {
            pdfiumCore.loadTextPage(pdfDocument, page);
        }
    }

    /** The index of the character at the point of the page (in page units), or -1. */
    public final long charIndexAt(int page, int x, int y) {
        prepareForPage(page);
        return pdfDocument == null ? -1 : pdfiumCore.textCharIndex(pdfDocument, page, x, y);
    }

    /** The size of a selection handle, or 0 while nothing is selected. */
    public final int getSelectedPointerSize() {
        return touchListener.selectionStart == touchListener.selectionEnd ? 0 : (int) (24 * getResources().getDisplayMetrics().density);
    }

    /** Selects the word under the event; tells whether there was text there. */
    public final boolean hitTest(MotionEvent event) {
        int page = getPageFromEvent(event);
        touchListener.page = page;
        Point point = touchListener.toPagePoint(event.getX(), event.getY());
        long index = point == null ? -1 : charIndexAt(page, point.x, point.y);
        if (index < 0) {
            return false;
        }
        String text = selectionHighlighter.getPageText(page);
        int start = (int) index;
        int end = (int) index;
        while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) {
            end++;
        }
        touchListener.selectionStart = start;
        touchListener.selectionEnd = Math.max(end, start + 1);
        invalidate();
        return true;
    }

    /** The selected text, empty when nothing is selected. */
    public final String getMarkedTextValue() {
        if (touchListener.selectionStart < 0 || touchListener.selectionStart == touchListener.selectionEnd) {
            return "";
        }
        return selectionHighlighter.getSelectedText();
    }

    /** Where the start handle of the text selection is on screen, or null without a selection. */
    public final Point getStartSelectPoint() {
        return selectionHighlighter.startHandle;
    }

    /** Where the end handle of the text selection is on screen, or null without a selection. */
    public final Point getEndSelectPoint() {
        return selectionHighlighter.endHandle;
    }

    /** Text was marked: the screen offers copy (and read aloud when the marked text is not empty). */
    public final void showSelectionMenu() {
        if (activity != null) {
            activity.setSelectionMode(true, getMarkedTextValue().length() > 0);
        }
    }

    public final void clearSelection() {
        touchListener.selectionStart = -1L;
        touchListener.selectionEnd = -1L;
        invalidate();
    }

    /** Draws the overlays (selection, the edited field) anew. */
    public final void refreshOverlay() {
        invalidate();
    }

    public final void redraw() {
        invalidate();
    }

    /** Draws the pages anew at the zoom reached by a gesture. */
    public final void onGestureEnd() {
        pageBitmaps.evictAll();
        invalidate();
    }

    public final void onPanEnd() {
        invalidate();
    }

    /** Ends the markup drawn by a drag: the selection that it marked is dropped. */
    public final void finishAnnotation() {
        clearSelection();
    }

    /** Brings the current page to the top of the view. */
    public final void snapToPage() {
        jumpTo(currentPage, false);
    }

    // ---- text search

    /** Looks for the text from the current page on, forwards or backwards; tells whether it is found. */
    public final boolean search(String text, boolean forward) {
        clearSearch();
        if (pdfDocument == null || text == null || text.isEmpty()) {
            return false;
        }
        searchText = text;
        for (int i = 0; i < pageCount; i++) {
            int page = forward ? (currentPage + i) % pageCount : (currentPage - i + pageCount) % pageCount;
            if (findOnPage(page, forward)) {
                return true;
            }
        }
        return false;
    }

    private boolean findOnPage(int page, boolean forward) {
        if (searchHandle != 0) {
            pdfiumCore.textFindClose(searchHandle);
            searchHandle = 0;
        }
        prepareForPage(page);
        pdfiumCore.loadTextPage(pdfDocument, page);
        searchHandle = pdfiumCore.textFindStart(pdfDocument, page, searchText);
        searchPage = page;
        // the search starts at the page's start: backwards, the page's last place is the one found
        boolean found = pdfiumCore.textFindNext(searchHandle);
        while (!forward && found && pdfiumCore.textFindNext(searchHandle)) {
        }
        if (!found) {
            pdfiumCore.textFindClose(searchHandle);
            searchHandle = 0;
            searchPage = -1;
        }
        return found;
    }

    /** Goes to the next place of the searched text, on this page or the next ones. */
    public final boolean searchNext() {
        return step(true);
    }

    public final boolean searchPrevious() {
        return step(false);
    }

    private boolean step(boolean forward) {
        if (searchText == null || pdfDocument == null) {
            return false;
        }
        if (searchHandle != 0 && (forward ? pdfiumCore.textFindNext(searchHandle) : pdfiumCore.textFindPrev(searchHandle))) {
            return true;
        }
        int from = searchPage < 0 && !forward ? currentPage : searchPage;
        for (int i = 1; i <= pageCount; i++) {
            int page = forward ? from + i : from - i;
            if (page < 0 || page >= pageCount) {
                break;
            }
            if (findOnPage(page, forward)) {
                return true;
            }
        }
        return false;
    }

    /** Marks the place found and shows its page. */
    public final void showSearchResult() {
        if (searchHandle == 0 || searchPage < 0) {
            return;
        }
        int index = pdfiumCore.getTextGetSchResultIndex(searchHandle);
        int count = pdfiumCore.getTextGetSchCount(searchHandle);
        touchListener.page = searchPage;
        touchListener.selectionStart = index;
        touchListener.selectionEnd = index + count;
        if (searchPage != currentPage) {
            jumpTo(searchPage, false);
        }
        invalidate();
    }

    public final void clearSearch() {
        if (searchHandle != 0) {
            pdfiumCore.textFindClose(searchHandle);
        }
        searchHandle = 0;
        searchPage = -1;
        searchText = null;
    }

    // ---- layout of the strip at the current zoom

    public final float pageWidth() {
        return pdfFile == null ? 0 : pdfFile.getMaxPageSize().width * zoomFactor;
    }

    public final float pageHeight(int page) {
        return pdfFile == null ? 0 : pdfFile.getScaledPageSize(zoomFactor, page).height;
    }

    public final float pageTop(int page) {
        return pdfFile == null ? 0 : pdfFile.getPageOffset(zoomFactor, page);
    }

    public final float documentLength() {
        return pdfFile == null ? 0 : pdfFile.getDocLen(zoomFactor);
    }

    public final float getSpacingPx() {
        return pdfFile == null ? 0 : pdfFile.spacingPx;
    }

    /** Lays the pages out again, as after a change of the view's size, and draws them anew. */
    public final void updatePages() {
        pageBitmaps.evictAll();
        if (pdfFile != null) {
            pdfFile.recalculatePageSizes(getWidth(), getHeight());
            moveTo(currentXOffset, currentYOffset, false);
        }
        invalidate();
    }

    /** Draws the given part of the page anew, as after a change of its content. */
    public final void redrawArea(int page, RectF area) {
        pageBitmaps.remove(page);
        invalidate();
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
        float ratio = newZoom / zoomFactor;
        zoomFactor = newZoom;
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
        prepareForPage(page);
        if (page == currentPage || recycled) {
            currentPage = page;
            return;
        }
        currentPage = page;
        if (getScrollHandle() != null) {
            getScrollHandle().setPageNum(page + 1);
        }
        if (configurator != null && configurator.pageChangeListener != null) {
            configurator.pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pageBitmaps.evictAll();
        if (waitingConfigurator != null && w > 0) {
            DocumentConfigurator waiting = waitingConfigurator;
            waitingConfigurator = null;
            load(waiting);
        }
        if (pdfFile != null) {
            pdfFile.recalculatePageSizes(w, h);
            jumpTo(currentPage, false);
        }
    }

    // ---- drawing

    /** The page drawn at its size at zoom 1, white behind it, kept for the next frames. */
    public final Bitmap pageBitmap(int page) {
        Bitmap bitmap = pageBitmaps.get(page);
        if (bitmap == null) {
            int width = Math.max(1, (int) pdfFile.getPageSize(page).width);
            int height = Math.max(1, (int) pdfFile.getPageSize(page).height);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            prepareForPage(page);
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
            float left = currentXOffset + pdfFile.getSecondaryPageOffset(zoomFactor, page);
            RectF target = new RectF(left, top, left + pdfFile.getScaledPageSize(zoomFactor, page).width, bottom);
            canvas.drawBitmap(pageBitmap(page), null, target, pagePaint);
        }
        selectionHighlighter.drawSelection(canvas);
        canvas.drawPath((android.graphics.Path) inkState.path, inkState.paint);
        if (signatureField.isVisible) {
            signatureField.draw(canvas);
        }
    }

    /** Stores the language of the text of the page shown, for reading aloud; null is ignored. */
    public final void setPageLang(String lang) {
        if (lang != null) {
            languages.put(currentPage, new java.util.Locale(lang));
        }
    }

    /** The factor from a page's own points to its laid-out size at zoom 1. */
    public final float getPageScale(int page) {
        int points = pdfiumCore.getPageWidthPoint(pdfDocument, page);
        return points == 0 ? 1f : pdfFile.getPageSize(page).width / points;
    }

    /**
     * Maps a rectangle in page points (origin bottom-left) to the screen: y is flipped against
     * pageHeight, all is multiplied by scale, and offset is added along y, or along x when
     * horizontal.
     */
    public final RectF scaleRect(PdfiumCore.RectangleF rect, int offset, float pageHeight, float scale, boolean horizontal) {
        RectF mapped = new RectF(rect.left * scale, (pageHeight - rect.top) * scale,
                rect.right * scale, (pageHeight - rect.bottom) * scale);
        mapped.offset(horizontal ? offset : 0, horizontal ? 0 : offset);
        return mapped;
    }

    /** Shows or hides the page indicator of the open document. */
    public final class ScrollState {
        public void setHidden(boolean hidden) {
            if (configurator != null && configurator.scrollHandle != null) {
                configurator.scrollHandle.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
