/*
 * Turns raw touch input on the PDF view into viewer actions: panning, flinging, pinch zoom,
 * double-tap zoom, tap handling, ink drawing, text-markup creation and text-selection handle
 * dragging. onTouch is the entry point. It first runs the annotation-specific branches and then
 * passes every event to the scale and gesture detectors, which call back into the listener methods
 * here. Those callbacks share mutable state with onTouch through the public fields: dragMode,
 * selectionStart/selectionEnd, page, scrolled and scaling. Every screen position that must land in
 * a page is converted through toPagePoint.
 */
package app.pdf.touch;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;

import app.annotation.edit.AnnotationTask;
import app.document.DocumentDao;
import editing.RemoveAnnotationAction;
import app.failure.ActionDispatcher;
import app.markup.SignatureLink;
import app.network.MultiDispatcher;
import history.EditAction;
import history.PageState;
import callbacks.ActivityHost;
import callbacks.LinkActivityHost;
import callbacks.ToolbarHost;
import app.pdf.link.LinkCallback;
import pdfmodel.LinkEntry;
import app.pdf.link.LinkHandler;
import app.pdf.scroll.ScrollHandle;
import app.pdf.scroll.ScrollHandleView;
import app.pdf.toolbar.EditToolbar;
import app.pdf.toolbar.LabeledPoint;
import app.pdf.toolbar.OverlayCancelListener;
import app.pdf.toolbar.OverlayDismissListener;
import app.pdf.toolbar.PenToolbar;
import app.pdf2.DispatchRunnable;
import app.ralvalor.dispatch.EventDispatcher;
import app.imageutil.MediaUtils;
import app.refresh.RefreshCallback;
import app.scan.files.ScanFileUtils;
import app.ui.listeners.MultiTextWatcher;
import pdf.selection.AnnotationDraft;
import pdf.selection.InkState;
import pdf.selection.SelectionHighlighter;
import ui.CommentDialog;
import ui.DialogShowListener;
import ui.SaveCommentListener;
import ui.TextInputDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Both detectors and the scroller must be assigned before the first touch event, because onTouch
 * and the callbacks dereference them without null checks.
 */
public final class PdfTouchListener
        implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener,
        ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener {

    /**
     * Drives animated scrolling. Its animating and hideEmpty flags are set by flings and read on
     * finger release to decide whether to show the selection menu.
     */
    public ScrollController scroller;
    public GestureDetector gestureDetector;
    public PDFView pdfView;
    public ScaleGestureDetector scaleDetector;

    /**
     * Set by onScroll and consumed on ACTION_UP in onTouch, where a finished pan ends the gesture
     * and may commit history.
     */
    public boolean scrolled;
    /**
     * True between onScaleBegin and onScaleEnd. While it is set, onScroll skips onPanEnd so that a
     * pinch is not also treated as a pan.
     */
    public boolean scaling;
    /**
     * Master switch for onTouch: when false, every event is refused, including those for the
     * gesture detectors.
     */
    public boolean annotating;

    /**
     * Page index used for character lookups during selection and by toPagePoint. The link/comment
     * tap path sets it to the tapped page, and clearing a selection sets it to -1.
     */
    public int page;

    /**
     * Character indices of the text selection on the current page. They are equal when nothing is
     * selected, and clearing sets both to -1.
     */
    public long selectionStart;
    public long selectionEnd;
    /**
     * 1 while the selection start is being moved, 2 while the end is being moved, and 3 when no
     * handle is in use. onScroll only pans in mode 3, and each ACTION_UP resets it to 3.
     */
    public int dragMode;
    /**
     * Offset from the touch point to the grabbed handle's anchor, so the character lookup follows
     * the handle rather than the finger. It is null when no handle is held.
     */
    public Point dragOffset;

    /**
     * Converts a view-space touch point to page coordinates via Pdfium, or returns null when no
     * document is loaded. The page is picked by the vertical offset only. The page's left/top
     * offsets and scaled size, plus the point relative to the document origin, are passed to
     * mapDeviceCoordsToPage.
     */
    public final Point toPagePoint(float x, float y) {
        PDFView v = pdfView;
        PdfDocument2 doc = v.pdfFile;
        if (doc == null) {
            return null;
        }
        v.prepareForPage(page);
        int index = v.pdfFile.getPageAtOffset(-v.getCurrentYOffset() + y, v.getZoom());

        int pageLeft = (int) doc.getSecondaryPageOffset(v.getZoom(), index);
        int pageTop = (int) doc.getPageOffset(v.getZoom(), index);
        SizeF size = doc.getScaledPageSize(v.getZoom(), index);
        int sizeH = (int) size.width;
        int sizeW = (int) size.height;
        // Subtracting the current offsets turns the touch point into document space. For example,
        // a tap at y=500 with currentYOffset -1200 gives dy=1700.
        double dx = x - v.getCurrentXOffset();
        double dy = y - v.getCurrentYOffset();

        PdfDocument pdf = doc.pdfDocument;
        int nativeIdx = doc.nativeIndex(index);
        return doc.pdfiumCore.mapDeviceCoordsToPage(pdf, nativeIdx, pageLeft, pageTop, sizeH, sizeW, dx, dy);
    }

    /** Whether the event lies within the selection handle drawn at the given point. */
    public final boolean isInHandle(Point point, MotionEvent event) {
        // The hit box is a square reaching selectedPointerSize on each side of the handle point,
        // with strict bounds. With size 40 and a point at (100,200), x must lie in (60,140) and y
        // in (160,240).
        int pointX = point.x;
        PDFView v = pdfView;
        if (pointX - v.getSelectedPointerSize() < event.getX()) {
            int pointX2 = point.x;
            if (v.getSelectedPointerSize() + pointX2 > event.getX()
                    && point.y - v.getSelectedPointerSize() < event.getY()) {
                int pointY = point.y;
                if (v.getSelectedPointerSize() + pointY > event.getY()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cycles zoom in three steps. Below mid zoom it animates to mid zoom around the tap. At or
     * above max zoom it returns to the default zoom around the view centre. Anywhere in between it
     * goes to max zoom around the tap.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (pdfView.signatureField.isVisible) return false;
        // Posted after 200 ms even when zooming is disabled and the method returns false.
        new Handler().postDelayed(new DispatchRunnable(this, 3), 200L);
        PDFView v = pdfView;
        if (!v.canZoom) return false;
        if (v.getZoom() < v.getMidZoom()) {
            float target = v.getMidZoom();
            v.scrollController.animateToPoint(e.getX(), e.getY(), v.zoomFactor, target);
            return true;
        }
        if (v.getZoom() >= v.getMaxZoom()) {
            float target = v.defaultZoom;
            // The zoom-out step centres on the view, not the tap, so the whole page area is
            // brought back into place.
            float cx = v.getWidth() / 2;
            float cy = v.getHeight() / 2;
            float sf = v.zoomFactor;
            v.scrollController.animateToPoint(cx, cy, sf, target);
            return true;
        }
        float target = v.getMaxZoom();
        v.scrollController.animateToPoint(e.getX(), e.getY(), v.zoomFactor, target);
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Any new touch stops a running fling at once, and the animating flag is cleared so release
     * handling does not think a fling is still running.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        // While a signature or text field is shown, the touch-down is declined, so the scroller
        // keeps any motion it has.
        if (pdfView.signatureField.isVisible) return false;
        ScrollController s = scroller;
        s.animating = false;
        ((OverScroller) s.scroller).forceFinished(true);
        return true;
    }

    /**
     * Three outcomes. With page snap, a page larger than the view flings freely within that page.
     * Otherwise a swipe along the scroll axis animates to the neighbouring page. Without page
     * snap, the fling is bounded only by the document's extent.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PDFView v = pdfView;
        if (v.signatureField.isVisible || !v.swipeEnabled) {
            return false;
        }

        if (v.pageSnap) {
            PdfDocument2 doc = v.pdfFile;
            int lastPage = v.lastPage;
            // Offsets are negative content positions. pageStart is where the last page begins and
            // pageEnd is where it ends, both in the same sign convention as
            // currentYOffset/currentXOffset.
            float pageStart = -doc.getPageOffset(v.zoomFactor, lastPage);
            PdfDocument2 doc2 = v.pdfFile;
            int lastPage2 = v.lastPage;
            float pageEnd = pageStart - doc2.pageSpan(v.zoomFactor, lastPage2);
            float maxX = 0.0F;
            pageExceedsView: {
                if (v.vertical) {
                    float offsetY = v.currentYOffset;
                    if (!(pageStart > offsetY) || !(pageEnd < offsetY - v.getHeight())) {
                        break pageExceedsView;
                    }
                } else {
                    float offsetX = v.currentXOffset;
                    if (!(pageStart > offsetX) || !(pageEnd < offsetX - v.getWidth())) {
                        break pageExceedsView;
                    }
                }
                // the current page is larger than the view: fling within its bounds
                int startX = (int) v.getCurrentXOffset();
                int startY = (int) v.getCurrentYOffset();
                PdfDocument2 current = v.pdfFile;
                int currentPage = v.getCurrentPage();
                // Bounds of the current page in offset space. In the horizontal case the page
                // range becomes the x limits, and the y range becomes the cross-axis overflow of
                // the widest page.
                float maxY = -current.getPageOffset(v.getZoom(), currentPage);
                int currentPage2 = v.getCurrentPage();
                float currentEnd = maxY - current.pageSpan(v.getZoom(), currentPage2);
                float minX;
                float minY;
                if (v.vertical) {
                    // The cross-axis limit lets the view move by the amount the widest scaled page
                    // exceeds the view. With a page width of 1200 at zoom 1 and a 1000-wide view,
                    // x may go down to -200.
                    minX = -(current.getMaxPageSize().width * v.zoomFactor - v.getWidth());
                    minY = currentEnd + v.getHeight();
                } else {
                    minX = currentEnd + v.getWidth();
                    minY = -(current.getMaxPageSize().height * v.zoomFactor - v.getHeight());
                    maxX = maxY;
                    maxY = 0.0F;
                }
                int velX = (int) velocityX;
                int velY = (int) velocityY;
                int minXInt = (int) minX;
                int maxXInt = (int) maxX;
                int minYInt = (int) minY;
                int maxYInt = (int) maxY;
                ScrollController s = scroller;
                s.stopAnimation();
                s.animating = true;
                ((OverScroller) s.scroller).fling(startX, startY, velX, velY, minXInt, maxXInt, minYInt, maxYInt);
                return true;
            }
            float absX = Math.abs(velocityX);
            float absY = Math.abs(velocityY);
            boolean vertical = v.vertical;
            // The fling only counts as a page swipe when its velocity along the scroll axis
            // dominates. A mostly sideways fling animates nothing but is still consumed.
            if (vertical ? absY > absX : absX > absY) {
                int direction = -1;
                // A positive velocity (finger moving down or right) steps back one page, and any
                // other velocity steps forward.
                if (vertical ? !(velocityY > 0.0F) : !(velocityX > 0.0F)) {
                    direction = 1;
                }
                float endPos;
                float startPos;
                if (vertical) {
                    endPos = e2.getY();
                    startPos = e1.getY();
                } else {
                    endPos = e2.getX();
                    startPos = e1.getX();
                }
                float delta = endPos - startPos;
                // The page is looked up at the offset the content would reach if the swipe
                // distance were applied at the current zoom. The step is then added to that page.
                int pageAtOffset = v.getPageAtOffset(v.getCurrentXOffset() - v.getZoom() * delta,
                        v.getCurrentYOffset() - v.getZoom() * delta);
                // Clamped to the document. For example, on the last page of a 5-page file, a
                // forward swipe computes 5 and is clamped to 4.
                int targetPage = Math.max(0, Math.min(v.getPageCount() - 1, pageAtOffset + direction));
                float targetOffset = -v.getPageOffsetAt(targetPage, v.getPageSizeAt(targetPage));
                ScrollController s = scroller;
                PDFView pv = (PDFView) s.pdfView;
                if (pv.vertical) {
                    s.animateY(pv.getCurrentYOffset(), targetOffset);
                } else {
                    s.animateX(pv.getCurrentXOffset(), targetOffset);
                }
                // Marks that the snap animation is running, which suppresses the selection menu
                // when the finger lifts in onTouch.
                s.hideEmpty = true;
            }
            return true;
        }

        // Free fling: the upper limits are 0 and the lower limits let the content's far edge reach
        // the view's far edge. For a vertical document of 5000 scaled units in a 1000-tall view, y
        // ranges over [-4000, 0].
        int startX = (int) v.getCurrentXOffset();
        int startY = (int) v.getCurrentYOffset();
        PdfDocument2 doc = v.pdfFile;
        float minX;
        float length;
        int height;
        if (v.vertical) {
            minX = -(doc.getMaxPageSize().width * v.zoomFactor - v.getWidth());
            float zoom = v.getZoom();
            length = doc.totalLength * zoom;
            height = v.getHeight();
        } else {
            float zoom = v.getZoom();
            minX = -(doc.totalLength * zoom - v.getWidth());
            length = doc.getMaxPageSize().height * v.zoomFactor;
            height = v.getHeight();
        }
        int velX = (int) velocityX;
        int velY = (int) velocityY;
        int minXInt = (int) minX;
        int minYInt = (int) -(length - height);
        ScrollController s = scroller;
        s.stopAnimation();
        s.animating = true;
        ((OverScroller) s.scroller).fling(startX, startY, velX, velY, minXInt, 0, minYInt, 0);
        return true;
    }

    /**
     * Starts text selection mode on a long press. This happens only in state mode 0, with no
     * selection handles visible, a host activity present, and a hit test that finds text under the
     * finger. The second flag tells the activity whether marked text already exists.
     */
    @Override
    public final void onLongPress(MotionEvent e) {
        PDFView v = pdfView;
        if (v.getStateMode() != 0) return;
        if (v.getSelectedPointerSize() > 0) return;
        ActivityHost host = (ActivityHost) v.callbacks.activity;
        if (host == null) return;
        PDFViewActivity activity = (PDFViewActivity) host;
        boolean hasText = activity.pdfView.hitTest(e);
        if (!hasText) return;
        boolean hasMarked = !TextUtils.isEmpty(activity.pdfView.getMarkedTextValue());
        activity.setSelectionMode(true, hasMarked);
    }

    /**
     * Clamps each pinch step so zoom stays within [min(1, minZoom), min(10, maxZoom)]. With zoom
     * 2, a scale factor of 6 would give 12, so the factor is cut to 10/2 = 5. The clamped factor
     * then multiplies zoomFactor for zoomAt around the pinch focus.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float sf = detector.getScaleFactor();
        PDFView v = pdfView;
        float newZoom = v.getZoom() * sf;
        float min = Math.min(1.0F, v.getMinZoom());
        float max = Math.min(10.0F, v.getMaxZoom());
        if (newZoom < min) {
            sf = min / v.getZoom();
        } else if (newZoom > max) {
            sf = max / v.getZoom();
        }
        float cx = detector.getFocusX();
        float cy = detector.getFocusY();
        PointF pt = new PointF(cx, cy);
        float factor = v.zoomFactor * sf;
        v.zoomAt(factor, pt);
        return true;
    }

    /**
     * Records the zoom at the start of the pinch on the text overlay before any zoom change is
     * applied.
     */
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        EditTextOverlay s = pdfView.signatureField.host;
        float z = s.view.pdfView.getZoom();
        s.lastZoom = z;
        return true;
    }

    /**
     * Finishes a pinch: it ends the gesture, schedules the scroll handle to hide after one second,
     * and, while a field is shown or editing is active, either resizes the text box (tool 6) or
     * commits history (any tool but 6 and 7). scaling is cleared on every path.
     */
    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        PDFView v = pdfView;
        v.onGestureEnd();
        ScrollHandle sh = pdfView.getScrollHandle();
        if (sh != null) {
            ScrollHandleView shv = (ScrollHandleView) sh;
            if (shv.getVisibility() == View.VISIBLE) {
                shv.handler.postDelayed(shv.hideRunnable, 1000L);
            }
        }
        boolean editing = v.signatureField.isVisible || v.isEditing();
        if (!editing) {
            scaling = false;
            return;
        }
        int tool = v.signatureField.tool;
        if (tool == 6) {
            Log.d("---g---", "onScaleEnded 2");
            v.signatureField.host.updateTextSizeForZoom();
        } else if (tool != 7) {
            v.history.commit();
        }
        scaling = false;
    }

    /**
     * Pans only when no selection handle is being dragged (dragMode 3). Content is moved unless
     * the view is at its default zoom with swiping disabled. Distances are subtracted because the
     * offsets grow more negative as content moves forward.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (dragMode != 3) return true;
        scrolled = true;
        PDFView v = pdfView;
        float ratio = v.zoomFactor;
        float def = v.defaultZoom;
        // At the default zoom with swiping off, the content stays put, but the event is still
        // consumed and onPanEnd still runs.
        if (ratio != def || v.swipeEnabled) {
            float negDx = -dx;
            float negDy = -dy;
            float cx = v.currentXOffset + negDx;
            float cy = v.currentYOffset + negDy;
            v.moveTo(cx, cy, true);
        }
        if (!scaling) {
            v.onPanEnd();
        }
        return true;
    }

    /**
     * In editing mode, a press on text switches dragMode to 2, so the ACTION_MOVE branch in
     * onTouch extends the selection end as the finger drags.
     */
    @Override
    public final void onShowPress(MotionEvent e) {
        PDFView v = pdfView;
        if (!v.isEditing()) return;
        boolean hit = v.hitTest(e);
        if (!hit) return;
        dragMode = 2;
    }

    /**
     * Resolves a confirmed single tap, trying each case in turn; the first that applies consumes
     * the tap. The order is: placing a pending signature or text field, dismissing tools around a
     * visible field, erasing in ink-erase mode, opening comments or following a link, and finally
     * toggling viewer chrome and the scroll handle.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        PDFView v = pdfView;
        SignatureField signature = v.signatureField;
        boolean placing = signature.pendingPlacement;
        PDFView signatureView = signature.pdfView;
        // Placement mode: the field is anchored where the user tapped, its drag state is reset,
        // and the edit panel switches from the placement step to the editing panels.
        if (placing) {
            float tapX = e.getX();
            float tapY = e.getY();
            SignatureField s = signatureView.signatureField;
            s.dragDeltaY = 0.0F;
            s.dragDeltaX = 0.0F;
            s.isMoving = false;
            s.isResizing = false;
            PDFView pv = s.pdfView;
            // The origin is stored in unzoomed document units. A tap at x=300 with xOffset -100
            // and zoom 2 gives originX = (300 + 100) / 2 = 200.
            s.originX = (int) ((tapX - pv.getCurrentXOffset()) / pv.getZoom());
            s.originY = (int) ((tapY - pv.getCurrentYOffset()) / pv.getZoom());
            s.pageIndex = pv.pdfFile.getPageAtOffset(-pv.getCurrentYOffset() + tapY, pv.getZoom());
            s.anchorPoint = pv.touchListener.toPagePoint(tapX, tapY);
            s.setTool(s.tool);
            s.updatePath();
            s.keepInPageView();
            s.isVisible = true;
            // Tool 6 uses the overlaid text editor, which is reset with the saved text color,
            // sized to its maximum, focused, and given the keyboard. Other tools just notify the
            // field's callback.
            if (s.tool == 6) {
                EditTextOverlay host = s.host;
                // ignore taps that follow the previous one too closely
                if (System.currentTimeMillis() - host.timestamp >= 250L) {
                    SignatureField hostField = host.view;
                    int color;
                    if (EditToolbar.isDrawingMode) {
                        color = PreferenceManager.getDefaultSharedPreferences(hostField.pdfView.getContext())
                                .getInt(String.valueOf(R.id.label_option), -16777216);
                    } else {
                        color = PreferenceManager.getDefaultSharedPreferences(hostField.pdfView.getContext())
                                .getInt(String.valueOf(R.id.text_option), -16777216);
                    }
                    Log.e("Color", "init: " + color);
                    host.primaryEditText.setTextSize(0, host.maxTextSize);
                    host.measureEditText.setTextSize(0, host.maxTextSize);
                    host.primaryEditText.setTextColor(color);
                    host.measureEditText.setTextColor(color);
                    // A single space is set before the snapshot and the callback, then cleared.
                    // The editor is therefore non-empty while refreshSnapshot and onChanged run,
                    // and ends empty for typing.
                    host.primaryEditText.setText(" ");
                    host.measureEditText.setX(-1000.0F);
                    host.measureEditText.setY(0.0F);
                    host.measureEditText.setText("");
                    host.lastZoom = hostField.pdfView.getZoom();
                    host.refreshSnapshot();
                    hostField.callback.onChanged();
                    host.primaryEditText.setText("");
                    host.setVisible(true);
                    host.primaryEditText.requestFocus();
                    PDFView hostView = hostField.pdfView;
                    MediaUtils.showKeyboard(hostView.activity, hostView.signatureField.host.primaryEditText);
                }
            } else {
                s.callback.onChanged();
            }
            pv.invalidate();
            // The placement is committed to history before pendingPlacement is cleared, so later
            // taps take the normal path.
            signatureView.history.commit();
            signatureView.signatureField.pendingPlacement = false;
            signatureView.scrollState.setHidden(true);
            PDFViewActivity activity = signatureView.activity;
            PenToolbar.enabled = false;
            activity.findViewById(R.id.row).setVisibility(View.GONE);
            activity.editPanel.hide(1);
            activity.editPanel.show(3);
            activity.editPanel.show(4);
            activity.editPanel.refresh();
            return true;
        }
        if (signature.isVisible) {
            // While a field is visible, any tap is consumed. Edit tools are hidden only when the
            // tap is outside both the field and its button, no move is in progress, and more than
            // 250 ms have passed since the field's last gesture ended; onTouch stamps that time on
            // ACTION_UP.
            if (!signature.isMoving && !signature.bounds.contains(e.getX(), e.getY())
                    && !signature.buttonBounds.contains(e.getX(), e.getY())
                    && System.currentTimeMillis() - signature.timestamp > 250L) {
                signatureView.activity.hideEditTools();
            }
            return true;
        }

        // Erase mode (edit state card_redo with state mode 1). Comments at the tap are saved
        // first; otherwise an ink annotation under the tap is removed, and failing that a text
        // markup annotation is removed.
        if (v.getEditState() == R.id.card_redo && v.getStateMode() == 1) {
            int pageIndex = v.getPageFromEvent(e);
            float ex = e.getX();
            float ey = e.getY();
            Point point = v.touchListener.toPagePoint(ex, ey);
            AnnotationTask task = new AnnotationTask(pageIndex, point, v);
            if (!((List) task.annotations).isEmpty()) {
                task.saveAll();
                return true;
            }
            // The draft collects the hit ink annotation's points, bounds, color, width and id so
            // the removal can be undone.
            AnnotationDraft draft = new AnnotationDraft();
            draft.points = new ArrayList<>();
            draft.found = false;
            draft.pageIndex = pageIndex;
            draft.view = v;
            PdfDocument2 pageDoc = v.pdfFile;
            long count = pageDoc.pdfiumCore.getAnnotCount(pageDoc.pdfDocument, pageIndex);
            // The annotations on the page are scanned for those whose getAnnotType is 15, and the
            // first whose padded bounds contain the tap is taken.
            for (int i = 0; i < count; i++) {
                long annot = pageDoc.openAnnotation(draft.pageIndex, i);
                PdfiumCore core = pageDoc.pdfiumCore;
                if (core.getAnnotType(annot) != 15) {
                    pageDoc.closeAnnotation(annot);
                } else {
                    // ink points are stored as "x,y,x,y,..." in the annotation content
                    String content = core.getAnnotFreeDrawPath(annot);
                    ArrayList<Point> list = new ArrayList<>();
                    // Splitting on ':' or ',' and pairing consecutive numbers reads back the
                    // "x,y," form that onTouch writes. Empty pieces, such as the one after a
                    // trailing comma, are skipped, and an unpaired final number is dropped.
                    // "10,20,30,40," gives (10,20) and (30,40).
                    String[] parts = content.split("[:,]");
                    Integer currentX = null;
                    for (String part : parts) {
                        if (!part.isEmpty()) {
                            if (currentX == null) {
                                currentX = Integer.parseInt(part);
                            } else {
                                int x = currentX;
                                int y = Integer.parseInt(part);
                                list.add(new Point(x, y));
                                currentX = null;
                            }
                        }
                    }
                    draft.points = list;
                    // Bounding box of the stroke points, seeded from the first point. With no
                    // points, the box collapses to the origin.
                    int minX = 0;
                    int minY = 0;
                    int maxX = 0;
                    int maxY = 0;
                    boolean firstPoint = true;
                    for (Point p : list) {
                        if (firstPoint) {
                            minX = p.x;
                            minY = p.y;
                            maxX = minX;
                            maxY = minY;
                            firstPoint = false;
                        }
                        minX = Math.min(p.x, minX);
                        maxX = Math.max(p.x, maxX);
                        maxY = Math.max(p.y, maxY);
                        minY = Math.min(p.y, minY);
                    }
                    // Padding uses the draft's strokeWidth as it stands before a hit. The
                    // annotation's own width is only read once the tap is inside, at the next
                    // step.
                    int strokeW = draft.strokeWidth;
                    if ((draft.bounds = new RectF(minX - strokeW, minY - strokeW, maxX + strokeW, maxY + strokeW))
                            .contains(point.x, point.y)) {
                        // The color value is split into bytes from the low end: blue, green, red,
                        // then alpha. For 0x80FF8000 this gives blue 0, green 128, red 255 and
                        // alpha 128.
                        long color = core.getAnnotColor(annot);
                        long shifted = color / 256L;
                        long shifted2 = shifted / 256L;
                        draft.red = (int) (shifted2 % 256L);
                        draft.green = (int) shifted % 256;
                        draft.blue = (int) (color % 256L);
                        draft.alpha = (int) (shifted2 / 256L % 256L);
                        draft.strokeWidth = core.getAnnotFreeDrawWidth(annot);
                        // An unnamed annotation gets a fresh UUID written back into the document.
                        // The removal below, and the undo action, find the annotation by that id.
                        if ((draft.id = core.getAnnotName(annot)).length() <= 0) {
                            String cursorId = draft.id = UUID.randomUUID().toString();
                            v.pdfFile.setAnnotationName(annot, cursorId);
                        }
                        // Every opened annotation is closed on each branch, whether it is skipped,
                        // missed or hit.
                        pageDoc.closeAnnotation(annot);
                        draft.found = true;
                        break;
                    } else {
                        pageDoc.closeAnnotation(annot);
                    }
                }
            }
            // A found ink annotation is taken off, redrawn and pushed onto the undo stack. The tap
            // is consumed.
            if (draft.found) {
                RectF imageBounds = draft.bounds;
                MultiDispatcher onAct = new MultiDispatcher(draft, 28);
                EventDispatcher onOpen = new EventDispatcher(draft, 29);
                int drawPage = draft.pageIndex;
                EditAction action = new EditAction(imageBounds, onAct, onOpen, drawPage);
                PDFView ve = draft.view;
                // The index is looked up by id just before removal. The page is redrawn over the
                // stroke's bounds and reloaded before the undo action is pushed.
                ve.pdfFile.removeAnnotation(ve.pdfFile.indexOfAnnot(drawPage, draft.id), drawPage);
                ve.redrawArea(drawPage, imageBounds);
                ve.pdfFile.reloadPage(drawPage);
                ((PageState) ve.history).addAction(action);
                return true;
            }
            SelectionHighlighter sh = v.selectionHighlighter;
            PDFView sg = sh.pdfView;
            long shCount = sg.pdfFile.pdfiumCore.getAnnotCount(sg.pdfFile.pdfDocument, pageIndex);
            for (int i = 0; i < shCount; i++) {
                long shAnnot = sg.pdfFile.openAnnotation(pageIndex, i);
                int shType = sg.pdfFile.pdfiumCore.getAnnotType(shAnnot);
                // Only annotations whose getAnnotType is 9 through 12 are tested, mapped to the
                // four markup kinds below.
                if (shType >= 9 && shType <= 12) {
                    RectF rf = sg.pdfFile.pdfiumCore.getAnnotRect(shAnnot);
                    // The three layout calls here have their results discarded.
                    sg.pdfFile.getSecondaryPageOffset(sg.getZoom(), pageIndex);
                    sg.pdfFile.getPageOffset(sg.getZoom(), pageIndex);
                    sg.pdfFile.getScaledPageSize(sg.getZoom(), pageIndex);
                    String rawContent = sg.pdfFile.pdfiumCore.getAnnotText(shAnnot);
                    // Keeps the annotation text up to its last NUL character.
                    String content = rawContent.substring(0, rawContent.lastIndexOf(0));
                    String author = sg.pdfFile.pdfiumCore.getAnnotName(shAnnot);
                    String kind;
                    switch (shType) {
                        case 9:
                            kind = "mark";
                            break;
                        case 10:
                            kind = "underline";
                            break;
                        case 11:
                            kind = "squiggly";
                            break;
                        case 12:
                            kind = "strikeout";
                            break;
                        default:
                            kind = "";
                            break;
                    }
                    sg.pdfFile.closeAnnotation(shAnnot);
                    // The annotation rect has top above bottom in page space, so top and bottom
                    // are swapped to build a RectF that contains() accepts. A rect with top 700
                    // and bottom 650 becomes RectF(l, 650, r, 700).
                    float l = rf.left;
                    float t = rf.bottom;
                    float r = rf.right;
                    float b = rf.top;
                    // The first markup containing the tap is removed by its loop index and
                    // recorded for undo. Its type, text, name and kind label are kept on the task
                    // so the undo can rebuild it.
                    if (new RectF(l, t, r, b).contains(point.x, point.y)) {
                        AnnotationTask task2 = new AnnotationTask();
                        task2.target = sh;
                        task2.color = shType;
                        task2.pageIndex = pageIndex;
                        task2.annotations = content;
                        task2.view = author;
                        task2.bounds = kind;
                        ActionDispatcher onComplete = new ActionDispatcher(sh, 6);
                        EditAction action2 = new EditAction(rf, task2, onComplete, pageIndex);
                        sg.pdfFile.removeAnnotation(i, pageIndex);
                        sg.redrawArea(pageIndex, rf);
                        ((PageState) sg.history).addAction(action2);
                        return true;
                    }
                } else {
                    sg.pdfFile.closeAnnotation(shAnnot);
                }
            }
        }

        float tapX = e.getX();
        float tapY = e.getY();
        PdfDocument2 doc = v.pdfFile;
        // Falling out of this labelled block means the tap hit neither comments nor a link, and
        // the chrome-toggle handling below runs.
        linkCheck: {
            if (doc != null) {
                // Tap position in document space. The page is chosen along the scroll axis, and
                // for horizontal documents the primary and secondary page offsets swap roles.
                float pageX = -v.getCurrentXOffset() + tapX;
                float pageY = -v.getCurrentYOffset() + tapY;
                int tappedPage = doc.getPageAtOffset(v.vertical ? pageY : pageX, v.getZoom());
                SizeF sz = doc.getScaledPageSize(v.getZoom(), tappedPage);
                int pageLeft;
                int pageTop;
                if (v.vertical) {
                    pageLeft = (int) doc.getSecondaryPageOffset(v.getZoom(), tappedPage);
                    pageTop = (int) doc.getPageOffset(v.getZoom(), tappedPage);
                } else {
                    pageTop = (int) doc.getSecondaryPageOffset(v.getZoom(), tappedPage);
                    pageLeft = (int) doc.getPageOffset(v.getZoom(), tappedPage);
                }
                Log.i("----------click", "  pageXY : " + tapX + " , " + tapY);
                // Stores the tapped page so toPagePoint and later selection lookups use it.
                this.page = tappedPage;
                Point tapPoint = toPagePoint(tapX, tapY);
                AnnotationTask task3 = new AnnotationTask(tappedPage, tapPoint, v);
                // Comments at the tap open the comment dialog through the link activity host, and
                // the tap is consumed even when no host is set.
                if (!((List) task3.annotations).isEmpty()) {
                    LinkActivityHost aHost = (LinkActivityHost) v.callbacks.linkActivity;
                    if (aHost != null) {
                        PDFViewActivity activity = (PDFViewActivity) aHost;
                        CommentDialog dialog = new CommentDialog(activity, R.layout.dialog_comments);
                        dialog.authorInput = null;
                        dialog.commentInput = null;
                        dialog.editorView = null;
                        dialog.container = null;
                        dialog.editing = false;
                        dialog.commentData = task3;
                        dialog.context = activity;
                        dialog.renderComments(activity, task3);
                        if (((List) task3.annotations).isEmpty()) {
                            dialog.showEditor(new SaveCommentListener(dialog), true, "", "");
                        }
                        dialog.show();
                    }
                    v.performClick();
                    return true;
                }
                PdfDocument pdf = doc.pdfDocument;
                int nativeIdx = doc.nativeIndex(tappedPage);
                Iterator iterator = doc.pdfiumCore.getPageLinks(pdf, nativeIdx).iterator();
                LinkEntry entry;
                RectF linkBounds;
                do {
                    if (!iterator.hasNext()) {
                        break linkCheck;
                    }
                    entry = (LinkEntry) iterator.next();
                    linkBounds = doc.mapRectToDevice(tappedPage, pageLeft, pageTop, (int) sz.width, (int) sz.height, entry.rect);
                    // Mapped link rects can come back with inverted edges. sort() normalises them
                    // so contains() works, and the loop stops at the first link under the tap.
                    linkBounds.sort();
                } while (!linkBounds.contains(pageX, pageY));
                LinkHandler lh = (LinkHandler) v.callbacks.linkHandler;
                if (lh != null) {
                    LinkCallback lc = (LinkCallback) lh;
                    String entryUrl = entry.uri;
                    PDFView lView = lc.view;
                    // A link with a URI opens an external viewer, but only when links are enabled
                    // and some activity can handle it. A link without a URI jumps to its target
                    // page when one is present.
                    if (entryUrl != null && !entryUrl.isEmpty()) {
                        if (!lc.enabled) {
                            ScanFileUtils.showToast(R.string.links_disabled, lView.getContext());
                        } else {
                            Uri uri = Uri.parse(entryUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            Context ctx = lView.getContext();
                            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                                ctx.startActivity(intent);
                            } else {
                                Log.w("a", "No activity found for URI: ".concat(entryUrl));
                            }
                        }
                    } else {
                        Integer goPage = entry.pageIndex;
                        if (goPage != null) {
                            lView.jumpTo(goPage, false);
                        }
                    }
                }
                v.performClick();
                return true;
            }
        }

        // Plain taps. An active text selection is cleared first. Otherwise, with the top bar
        // showing and pending tool mode 16, a note marker is placed. Otherwise the tap leaves
        // selection mode or toggles the viewer chrome.
        ToolbarHost tc = (ToolbarHost) v.callbacks.toolbar;
        if (tc != null) {
            PDFViewActivity act = (PDFViewActivity) tc;
            PDFView pv = act.pdfView;
            PdfTouchListener listener = pv.touchListener;
            if (listener.selectionStart != listener.selectionEnd) {
                SelectionHighlighter sel2 = pv.selectionHighlighter;
                PdfTouchListener tl = sel2.pdfView.touchListener;
                // Clearing resets the page and both indices to -1 and drops the line rects and
                // both handles, so nothing is drawn as selected.
                tl.page = -1;
                tl.selectionStart = -1L;
                tl.selectionEnd = -1L;
                sel2.lineRects = null;
                sel2.startHandle = null;
                sel2.endHandle = null;
                sel2.selectionBounds.setEmpty();
            } else {
                View panelView = act.editPanel.topBar;
                if (panelView != null && panelView.getVisibility() != View.GONE
                        && panelView.getVisibility() != View.INVISIBLE) {
                    EditToolbar bt = act.bottomToolbar;
                    float tx = e.getX();
                    float ty = e.getY();
                    if (bt.viewerActivity.pendingToolMode == 16) {
                        LabeledPoint labeled = new LabeledPoint();
                        labeled.x = tx;
                        labeled.y = ty;
                        View overlay = bt.overlayView;
                        Context actCtx = overlay.getContext();
                        float dx = labeled.x;
                        float dy = labeled.y;
                        Context actCtx2 = overlay.getContext();
                        ImageView iv = new ImageView(actCtx2);
                        // The marker is 28 dp square and added to the overlay's parent at the tap,
                        // placed one marker height below the touch y.
                        int sizeInt = (int) (overlay.getContext().getResources().getDisplayMetrics().density * 28.0F);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sizeInt, sizeInt);
                        lp.leftMargin = (int) dx;
                        lp.topMargin = (int) dy + sizeInt;
                        iv.setColorFilter(Color.parseColor("#2196F3"));
                        iv.setImageResource(R.drawable.ic_note_marker);
                        ((ViewGroup) overlay.getParent()).addView(iv, lp);
                        // The dialog keeps the tap point and marker. Its dismiss and cancel
                        // listeners receive the marker view, and the done button stays disabled
                        // until the text watcher changes it.
                        DocumentDao sig = new DocumentDao(21, bt, labeled, iv);
                        TextInputDialog ti = new TextInputDialog(actCtx);
                        ti.layoutWidth = 0;
                        ti.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        ti.setContentView(R.layout.dialog_note_text);
                        Window w = ti.getWindow();
                        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        w.setGravity(Gravity.BOTTOM);
                        ti.setOnShowListener(new DialogShowListener(ti, 0));
                        ti.pendingSignature = sig;
                        (ti.submitButton = ti.findViewById(R.id.note_text_done)).setOnClickListener(ti);
                        ti.submitButton.setEnabled(false);
                        (ti.input = ti.findViewById(R.id.note_text_input))
                                .addTextChangedListener(new MultiTextWatcher(ti, 5));
                        ti.input.requestFocus();
                        ((InputMethodManager) ti.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(ti.input, 1);
                        ti.setCancelable(true);
                        ti.setOnDismissListener(new OverlayDismissListener(bt, iv));
                        ti.setOnCancelListener(new OverlayCancelListener(bt, iv));
                        // Dimming and the focus-blocking flags are cleared so the document stays
                        // visible and the input can receive the soft keyboard.
                        ti.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ti.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        ti.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        ti.show();
                    }
                } else if (act.selectionMode) {
                    act.setSelectionMode(false, false);
                } else if (!act.toolsReset) {
                    act.getSupportActionBar().hide();
                    act.hideSearchPanels();
                    act.fab.hide();
                    act.toolsReset = true;
                    act.findViewById(R.id.row).setVisibility(View.GONE);
                } else {
                    act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    act.getSupportActionBar().show();
                    act.fab.show();
                    act.toolsReset = false;
                    act.findViewById(R.id.row).setVisibility(View.GONE);
                }
            }
        }
        // The scroll handle is always hidden for horizontal documents. Otherwise, when zoom is not
        // busy, a tap toggles it, and a newly shown handle hides itself after one second.
        ScrollHandle sh = v.getScrollHandle();
        PdfDocument2 dv;
        if (sh != null && (dv = v.pdfFile) != null && !dv.vertical) {
            ((ScrollHandleView) sh).setVisibility(View.INVISIBLE);
        } else if (sh != null && !v.isZoomBusy()) {
            ScrollHandleView shv = (ScrollHandleView) sh;
            if (shv.getVisibility() == View.VISIBLE) {
                shv.setVisibility(View.INVISIBLE);
            } else {
                shv.setVisibility(View.VISIBLE);
                shv.handler.postDelayed(shv.hideRunnable, 1000L);
            }
        }
        v.performClick();
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Runs the annotation-specific handling first, in order: moving or resizing a placed field,
     * ink strokes, then markup and selection. Only after that is the event given to the detectors.
     * Release bookkeeping and selection-handle dragging run last.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!annotating) return false;

        PDFView pv = pdfView;

        // moving or resizing the placed signature / text box
        SignatureField text = pv.signatureField;
        if (text.isVisible) {
            boolean isMoving = text.isMoving;
            RectF buttonBounds = text.buttonBounds;
            if (isMoving || text.bounds.contains(event.getX(), event.getY())
                    || buttonBounds.contains(event.getX(), event.getY())) {
                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                // A new touch clears the drawn, moving and resizing flags, so the next ACTION_MOVE
                // decides afresh between moving and resizing.
                if (action == MotionEvent.ACTION_DOWN) {
                    text.isDrawn = false;
                    text.isMoving = false;
                    text.isResizing = false;
                } else {
                    EditTextOverlay host = text.host;
                    if (action != MotionEvent.ACTION_UP) {
                        // Events other than down, up and move, such as cancel, only refresh the
                        // field's outline.
                        if (action != MotionEvent.ACTION_MOVE) {
                            text.updatePath();
                            pv.invalidate();
                            return false;
                        }
                        // The first move of a gesture decides whether this is a resize, based on
                        // whether it started on the resize button. It then records the start
                        // point, with deltas reset to zero.
                        if (!text.isMoving) {
                            boolean wasResizing = text.isResizing;
                            text.isResizing = buttonBounds.contains(event.getX(), event.getY());
                            if (text.tool == 6) {
                                // A text box with only whitespace cannot be resized. For non-empty
                                // text, the live editor is hidden while it is resized or touched
                                // inside, and shown again when a resize stops.
                                if (host.primaryEditText.getText().toString().trim().isEmpty()) {
                                    text.isResizing = false;
                                } else {
                                    Rect rect = new Rect();
                                    host.primaryEditText.getDrawingRect(rect);
                                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                                        host.setVisible(false);
                                    }
                                    if (!wasResizing && text.isResizing) {
                                        host.setVisible(false);
                                    }
                                    if (wasResizing && !text.isResizing) {
                                        host.setVisible(true);
                                    }
                                }
                            }
                            text.dragDeltaX = 0.0F;
                            text.dragDeltaY = 0.0F;
                            text.lastTouchX = x;
                            text.lastTouchY = y;
                            text.isMoving = true;
                            text.updatePath();
                            pv.invalidate();
                            return false;
                        }
                        if (!text.isResizing) {
                            // canPlaceAt receives only the movement since the last accepted
                            // position. The stored delta stays relative to the gesture start, so a
                            // rejected step leaves the field at its last valid place.
                            if (text.canPlaceAt(x - text.lastTouchX - text.dragDeltaX,
                                    y - text.lastTouchY - text.dragDeltaY)) {
                                text.dragDeltaX = x - text.lastTouchX;
                                text.dragDeltaY = y - text.lastTouchY;
                            } else {
                                text.finishGesture();
                            }
                            text.isMoving = true;
                            text.updatePath();
                            pv.invalidate();
                            return false;
                        }
                        // A resize step must pass both the size check and the placement check,
                        // otherwise the gesture is finished.
                        if (text.isSizeValid(x - text.lastTouchX)
                                && text.canPlaceAt(x - text.lastTouchX - text.dragDeltaX,
                                y - text.lastTouchY - text.dragDeltaY)) {
                            text.dragDeltaX = x - text.lastTouchX;
                            text.dragDeltaY = y - text.lastTouchY;
                            text.isMoving = true;
                            text.updatePath();
                            pv.invalidate();
                            return false;
                        }
                        text.finishGesture();
                    } else {
                        // On release, the field is clamped back into the page view and its
                        // timestamp is set, which the tap handler uses for its 250 ms guard.
                        text.finishGesture();
                        if (text.tool == 6) {
                            host.setVisible(true);
                        }
                        text.isDrawn = false;
                        text.isMoving = false;
                        text.isResizing = false;
                        text.keepInPageView();
                        text.pdfView.invalidate();
                        text.timestamp = System.currentTimeMillis();
                    }
                }
            }
        }

        // ink drawing
        if (pv.getStateMode() == 1 && pv.getEditState() == R.id.rect_icon) {
            // Ink mode (state mode 1 with edit state rect_icon). Down starts a stroke, each move
            // on the same page extends it, and up writes it to the document as an annotation.
            int action = event.getAction();
            InkState ink = pv.inkState;
            if (action == MotionEvent.ACTION_UP) {
                AnnotationDraft draft = new AnnotationDraft();
                draft.points = new ArrayList<>();
                draft.found = false;
                draft.pageIndex = ink.pageIndex;
                draft.red = ink.red;
                draft.green = ink.green;
                draft.blue = ink.blue;
                draft.alpha = ink.alpha;
                draft.strokeWidth = ink.strokeWidth;
                draft.view = pv;
                ArrayList inkPoints = draft.points = (ArrayList) ink.points;
                StringBuilder ptBuilder = new StringBuilder();
                // The maxima start at 1 rather than the first point, so the box's right and top
                // edges are at least 1.
                int minX = Integer.MAX_VALUE;
                int minY = Integer.MAX_VALUE;
                int maxY = 1;
                int maxX = 1;
                for (Point p : (ArrayList<Point>) inkPoints) {
                    minX = Math.min(minX, p.x);
                    maxX = Math.max(maxX, p.x);
                    minY = Math.min(minY, p.y);
                    maxY = Math.max(maxY, p.y);
                    // Points are written as "x,y," pairs in page coordinates, the form the erase
                    // path parses back.
                    ptBuilder.append(p.x);
                    ptBuilder.append(",");
                    ptBuilder.append(p.y);
                    ptBuilder.append(",");
                }
                float minXF = minX;
                float minYF = minY;
                int drawPage = draft.pageIndex;
                float sw = draft.strokeWidth;
                int rr = draft.red;
                int gg = draft.green;
                int bb = draft.blue;
                int aa = draft.alpha;
                String ptsStr = ptBuilder.toString();
                long id = pv.pdfFile.pdfiumCore.addFreeDraw(pv.pdfFile.pdfDocument, drawPage, minXF, minYF, sw, rr, gg, bb, aa, ptsStr);
                // Top is maxY and bottom is minY because page y grows upward. The annotation rect
                // is grown by the stroke width on every side: for points spanning x 10..50, y
                // 20..80 with width 3, it becomes left 7, top 83, right 53, bottom 17.
                RectF rectF = new RectF(minXF, maxY, maxX, minYF);
                float insetW = draft.strokeWidth;
                pv.pdfFile.setAnnotationRect(id, rectF.left - insetW, rectF.top + insetW,
                        rectF.right + insetW, rectF.bottom - insetW);
                String existId = (String) ink.annotationId;
                String uuid;
                // An id already held by the ink state is reused. Otherwise a new UUID names the
                // annotation, so the undo command can remove it by id.
                if (existId != null && !existId.isEmpty()) {
                    uuid = (String) ink.annotationId;
                } else {
                    uuid = UUID.randomUUID().toString();
                }
                pv.pdfFile.setAnnotationName(id, uuid);
                draft.id = uuid;
                pv.pdfFile.closeAnnotation(id);
                pv.pdfFile.reloadPage(draft.pageIndex);

                RemoveAnnotationAction cmd = new RemoveAnnotationAction(pv.signatureField, draft.pageIndex, uuid, null, null);
                ActionDispatcher undo = new ActionDispatcher(draft, 5);
                EditAction edit = new EditAction(rectF, cmd, undo, draft.pageIndex);
                ((PageState) pv.history).addAction(edit);
                pv.redrawArea(draft.pageIndex, rectF);
                // A fresh path and point list are set up so the next stroke does not extend this
                // one.
                ink.path = new Path();
                ink.points = new ArrayList<>();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ink.startStroke(event);
                ((ArrayList) ink.points).add(toPagePoint(event.getX(), event.getY()));
                ((Path) ink.path).moveTo(event.getX(), event.getY());
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int curPage = ink.pageIndex;
                PdfDocument2 dv = pv.pdfFile;
                float offsetY = -pv.getCurrentYOffset();
                // Moves that leave the stroke's page are ignored, so a stroke never spans two
                // pages. They are still consumed.
                if (curPage == dv.getPageAtOffset(event.getY() + offsetY, pv.getZoom())) {
                    if ((Path) ink.path == null) {
                        ink.startStroke(event);
                    }
                    ((Path) ink.path).lineTo(event.getX(), event.getY());
                    ((ArrayList) ink.points).add(toPagePoint(event.getX(), event.getY()));
                    pv.invalidate();
                }
                return true;
            }
        }

        // text markup and selection handling
        if (pv.isEditing()) {
            // The touch rect shrinks when zoomed out. At zoom 1, 3/zoom = 3 gives half sizes 60 by
            // about 28. At zoom 3 and above, the 1.3 floor gives about 138 by 65.
            float halfWidth = (float) (180.0 / Math.max(3.0F / pv.getZoom(), 1.3));
            float halfHeight = (float) (85.0 / Math.max(3.0F / pv.getZoom(), 1.3));
            RectF touchRect = new RectF(
                    event.getX() - halfWidth,
                    event.getY() - halfHeight,
                    event.getX() + halfWidth,
                    event.getY() + halfHeight
            );
            SelectionHighlighter sh = pv.selectionHighlighter;
            sh.touchBounds = touchRect;

            // On release, the current edit state picks which markup is written. The type codes 12,
            // 9 and 10 are passed to createComment unchanged.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Release in editing mode writes the markup for the active tool. The line,
                // highlight and underline tools create comments of types 12, 9 and 10, each
                // colored from its saved preference or a resource default.
                int editState = pv.getEditState();
                if (editState == R.id.line_icon) {
                    int page = pv.getPageFromEvent(event);
                    long annot = pv.pdfFile.pdfiumCore.createComment(page, 12, pv.pdfFile.pdfDocument);
                    int color = PreferenceManager.getDefaultSharedPreferences(pv.getContext())
                            .getInt("in_line_container", pv.getContext().getResources().getColor(R.color.markup_strike_out));
                    pv.selectionHighlighter.addHighlightAnnotation(annot, page,
                            color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff, 1);
                } else if (editState == R.id.highlight_icon_63b) {
                    int page = pv.getPageFromEvent(event);
                    long annot = pv.pdfFile.pdfiumCore.createComment(page, 9, pv.pdfFile.pdfDocument);
                    int rr = PreferenceManager.getDefaultSharedPreferences(pv.getContext())
                            .getInt("marker_container", pv.getContext().getResources().getColor(R.color.markup_highlight));
                    int r = rr >> 16 & 0xff;
                    int g = rr >> 8 & 0xff;
                    int b = rr & 0xff;

                    PDFView highlighterView = sh.pdfView;
                    PdfTouchListener tl = highlighterView.touchListener;
                    // The selection is passed as a start index and a length. Start 10 and end 25
                    // request 15 characters.
                    int s = (int) tl.selectionStart;
                    if (!(sh.lineRects = sh.getSelectionRects(page, s, (int) tl.selectionEnd - s, false)).isEmpty()) {
                        // The union starts from the first line. Its top grows with max and its
                        // bottom with min, because page y grows upward.
                        float minLeft = ((PdfiumCore.RectangleF) sh.lineRects.get(0)).left;
                        float minTop = ((PdfiumCore.RectangleF) sh.lineRects.get(0)).top;
                        float maxRight = ((PdfiumCore.RectangleF) sh.lineRects.get(0)).right;
                        float maxBot = ((PdfiumCore.RectangleF) sh.lineRects.get(0)).bottom;
                        RectF fullRect = new RectF(minLeft, minTop, maxRight, maxBot);
                        highlighterView.pdfFile.setAnnotationRect(annot, fullRect.left, fullRect.top, fullRect.right, fullRect.bottom);
                        // The quad-point count is read once before the loop. An annotation that
                        // starts without quads gets one quad appended per line; otherwise the set
                        // call is used for every line.
                        int count = highlighterView.pdfFile.pdfiumCore.getAnnotQuadPointsCount(annot);
                        for (PdfiumCore.RectangleF line : (ArrayList<PdfiumCore.RectangleF>) sh.lineRects) {
                            float left2 = Math.min(line.left, fullRect.left);
                            float top2 = Math.max(line.top, fullRect.top);
                            float right2 = Math.max(line.right, fullRect.right);
                            float bot2 = Math.min(line.bottom, fullRect.bottom);
                            fullRect = new RectF(left2, top2, right2, bot2);
                            if (count <= 0) {
                                highlighterView.pdfFile.pdfiumCore.appendAnnotQuadPoints(annot, line.left, line.top, line.right, line.bottom);
                            } else {
                                highlighterView.pdfFile.pdfiumCore.setAnnotQuadPoints(annot, line.left, line.top, line.right, line.bottom);
                            }
                        }
                        String uuid = UUID.randomUUID().toString();
                        highlighterView.pdfFile.setAnnotationName(annot, uuid);
                        // Called with the highlight's color components and the annotation after it
                        // has been named.
                        highlighterView.pdfFile.pdfiumCore.getAnnotColor(r, g, b, annot);
                        // The rect is set a second time with the full union of all lines. The page
                        // is then reloaded and redrawn before history is committed and the undo
                        // entry, keyed by the uuid, is pushed.
                        highlighterView.pdfFile.setAnnotationRect(annot, fullRect.left, fullRect.top, fullRect.right, fullRect.bottom);
                        highlighterView.pdfFile.reloadPage(page);
                        highlighterView.redrawArea(page, fullRect);
                        highlighterView.history.commit();
                        SignatureLink cmd = new SignatureLink();
                        cmd.highlighter = sh;
                        cmd.page = page;
                        cmd.annotationId = uuid;
                        RefreshCallback undo = new RefreshCallback(sh, 28);
                        EditAction edit = new EditAction(fullRect, cmd, undo, page);
                        ((PageState) highlighterView.history).addAction(edit);
                    }
                } else if (editState == R.id.underline_icon) {
                    int page = pv.getPageFromEvent(event);
                    long annot = pv.pdfFile.pdfiumCore.createComment(page, 10, pv.pdfFile.pdfDocument);
                    int rr = PreferenceManager.getDefaultSharedPreferences(pv.getContext())
                            .getInt("under_line_container", pv.getContext().getResources().getColor(R.color.tutorial_dim));
                    pv.selectionHighlighter.addHighlightAnnotation(annot, page,
                            rr >> 16 & 0xff, rr >> 8 & 0xff, rr & 0xff, 2);
                }
                // Every release ends any selection drag and finishes the pending annotation,
                // whichever tool was active.
                dragMode = 3;
                pv.finishAnnotation();
                pv.invalidate();
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Point pt = toPagePoint(event.getX(), event.getY());
                pt.set(pt.x, pt.y);
                int mode = dragMode;
                // Dragging in editing mode: mode 2 (set by onShowPress) moves the selection end
                // and mode 1 moves the start. Crossing the other end swaps them and switches mode.
                // For example, with start 10 and end 15, dragging the end to 7 leaves start 7, end
                // 10 and mode 1.
                if (mode != 1) {
                    if (mode == 2) {
                        long hitIdx = pv.charIndexAt(page, pt.x, pt.y);
                        // Off-text positions snap to the last character only when the selection
                        // already ends within two characters of the page text's end and the point
                        // is not at or below that character while left of it. Otherwise the event
                        // is declined.
                        if (hitIdx == -1L) {
                            PdfDocument2 pd = pv.pdfFile;
                            PdfiumCore.RectangleF charBnd = pd.pdfiumCore.getCharRect(page, (int) selectionEnd, pd.pdfDocument);
                            int ptTextLen = sh.getPageText(page).length();
                            if (selectionEnd + 2L < ptTextLen || charBnd.bottom <= pt.y && charBnd.left >= pt.x) {
                                return false;
                            }
                            hitIdx = ptTextLen - 1;
                        }
                        if (hitIdx != selectionEnd) {
                            long start = selectionStart;
                            if (hitIdx != start) {
                                selectionEnd = hitIdx;
                                if (start > hitIdx) {
                                    selectionEnd = start;
                                    selectionStart = hitIdx;
                                    dragMode = 1;
                                }
                                pv.invalidate();
                            }
                        }
                    }
                } else {
                    long hitIdx = pv.charIndexAt(page, pt.x, pt.y);
                    if (hitIdx == -1L) {
                        return false;
                    }
                    if (hitIdx != selectionStart) {
                        long end = selectionEnd;
                        if (hitIdx != end) {
                            selectionStart = hitIdx;
                            if (hitIdx > end) {
                                selectionEnd = hitIdx;
                                selectionStart = end;
                                dragMode = 2;
                            }
                            pv.invalidate();
                        }
                    }
                }
            }
        }

        // The scale detector is fed first and always, so a pinch is tracked even when the gesture
        // detector consumes the event.
        boolean scaled = scaleDetector.onTouchEvent(event);
        boolean handled;
        if (!gestureDetector.onTouchEvent(event) && !scaled) {
            handled = false;
        } else {
            handled = true;
        }

        // Release bookkeeping: handle dragging ends, and a pan ends its gesture, schedules the
        // scroll handle to hide, and commits history while editing, except for tools 6 and 7.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dragMode = 3;
            dragOffset = null;
            if (scrolled) {
                scrolled = false;
                pv.onGestureEnd();
                ScrollHandle sh = pdfView.getScrollHandle();
                if (sh != null) {
                    ScrollHandleView shv = (ScrollHandleView) sh;
                    if (shv.getVisibility() == View.VISIBLE) {
                        shv.handler.postDelayed(shv.hideRunnable, 1000L);
                    }
                }
                SignatureField sig = pv.signatureField;
                if (sig.isVisible || pv.isEditing()) {
                    int tool = sig.tool;
                    if (tool != 6 && tool != 7) {
                        pv.history.commit();
                    }
                }
                ScrollController sc = scroller;
                // The selection menu appears only when no fling or page-snap animation was started
                // during this gesture.
                if (!sc.animating && !sc.hideEmpty) {
                    pv.showSelectionMenu();
                }
            }
        }

        if (pv.getStartSelectPoint() != null && pv.getEndSelectPoint() != null) {
            // dragging one of the selection handles
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A touch on the start handle selects mode 1 and stores the offset from the finger
                // to the handle anchor, shifted by half the handle size, so lookups stay on the
                // anchored glyph.
                if (isInHandle(pv.getStartSelectPoint(), event)) {
                    dragMode = 1;
                    int diff1 = pv.getStartSelectPoint().x - (int) event.getX();
                    int newX = pv.getSelectedPointerSize() / 2 + diff1;
                    int diff2 = (int) event.getY() - pv.getStartSelectPoint().y;
                    int newY = pv.getSelectedPointerSize() / 2 + diff2;
                    dragOffset = new Point(newX, newY);
                } else if (isInHandle(pv.getEndSelectPoint(), event)) {
                    dragMode = 2;
                    int evX = (int) event.getX();
                    int newX = pv.getSelectedPointerSize() / 2 + evX - pv.getEndSelectPoint().x;
                    int diff2 = (int) event.getY() - pv.getEndSelectPoint().y;
                    int newY = pv.getSelectedPointerSize() / 2 + diff2;
                    dragOffset = new Point(newX, newY);
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE && dragMode != 3 && dragOffset != null) {
                // The stored offset is added for the start handle and subtracted for the end
                // handle, matching the differing signs used when each offset was computed.
                Point pt = toPagePoint(event.getX() + (dragMode == 1 ? dragOffset.x : -dragOffset.x),
                        event.getY() - dragOffset.y);
                pt.set(pt.x, pt.y);
                int mode = dragMode;
                if (mode == 1) {
                    long hitIdx = pv.charIndexAt(page, pt.x, pt.y);
                    // Unlike the editing-mode drag, the handles never cross: a start moved past
                    // the end is refused and consumes the event.
                    if (hitIdx != -1L && hitIdx != selectionStart) {
                        long end = selectionEnd;
                        if (hitIdx != end) {
                            if (hitIdx > end) {
                                return true;
                            }
                            selectionStart = hitIdx;
                            pv.invalidate();
                        }
                    }
                } else if (mode == 2) {
                    long hitIdx = pv.charIndexAt(page, pt.x, pt.y);
                    if (hitIdx == -1L) {
                        PdfDocument2 pd = pv.pdfFile;
                        PdfiumCore.RectangleF charBnd = pd.pdfiumCore.getCharRect(page, (int) selectionEnd, pd.pdfDocument);
                        int ptTextLen = pv.selectionHighlighter.getPageText(page).length();
                        // Off-text snapping to the last character works as in the editing branch,
                        // with a 5-unit vertical tolerance below that character's bottom.
                        if (selectionEnd + 2L < ptTextLen) {
                            return handled;
                        }
                        float bottom = charBnd.bottom;
                        float pointY = pt.y;
                        if (bottom <= pointY && (charBnd.left >= pt.x || bottom + 5.0F <= pointY)) {
                            return handled;
                        }
                        hitIdx = ptTextLen - 1;
                    }
                    if (hitIdx != selectionEnd) {
                        long start = selectionStart;
                        if (hitIdx != start) {
                            // An end moved before the start is refused in the same way, leaving
                            // the selection unchanged.
                            if (start > hitIdx) {
                                return true;
                            }
                            selectionEnd = hitIdx;
                            pv.invalidate();
                        }
                    }
                }
            }
        }
        return handled;
    }
}
