/*
 * Serves two unrelated roles chosen by constructor. Built from a PDFView (mode 0), it owns an
 * OverScroller and one ValueAnimator field, animating the x offset, the y offset or a pivoted zoom
 * over 400 ms with deceleration. Each start cancels the previous animation first, and the
 * listeners call back into scheduleScrollHandleHide. Built from a name (mode 1), the same fields
 * are reused for a string form: pdfView holds the name, animator and scroller hold the head of a
 * NamedValue chain, and animating and hideEmpty select which entries toString drops. Mode-0
 * methods cast pdfView and scroller, so they need a PDFView-built instance.
 */
package app.pdf.touch;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.pdf.scroll.ScrollHandleView;
import tostring.NamedValue;
import values.Maybe;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ScrollController {

    // 0: drives the animations of a PDFView, 1: builds a "name{key=value, ...}" string
    public int mode;
    /**
     * Mode 0: cleared by stopAnimation. Mode 1: when true, toString skips entries whose value is
     * null.
     */
    public boolean animating;
    /**
     * Mode 0: cleared when a page animation ends or is cancelled. Mode 1: when true, toString
     * skips empty strings, collections and maps, absent Maybe values and zero-length arrays.
     */
    public boolean hideEmpty;
    /**
     * A PDFView in mode 0, the name string in mode 1.
     */
    public final Object pdfView;
    public Object scroller;
    public Object animator;

    /**
     * kind is ignored; this builds a mode-1 instance.
     */
    public ScrollController(String name, int kind) {
        this(name);
    }

    /**
     * Posts the handle's hide runnable after one second, but only when the view has a scroll
     * handle.
     */
    public final void scheduleScrollHandleHide() {
        if (((PDFView) pdfView).getScrollHandle() != null) {
            ScrollHandleView scrollHandle = (ScrollHandleView) ((PDFView) pdfView).getScrollHandle();
            scrollHandle.handler.postDelayed(scrollHandle.hideRunnable, 1000L);
        }
    }

    /**
     * Cancels any running animation, then animates the x offset from from to to over 400 ms with
     * deceleration. One listener serves both updates and lifecycle events.
     */
    public final void animateX(float from, float to) {
        this.stopAnimation();
        animator = ValueAnimator.ofFloat(from, to);
        PageAnimatorListener listener = new PageAnimatorListener(this, 0);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400L);
        ((ValueAnimator) animator).start();
    }

    /**
     * Same as animateX for the y offset, using listener type 1.
     */
    public final void animateY(float from, float to) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(from, to);
        PageAnimatorListener listener = new PageAnimatorListener(this, 1);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400L);
        ((ValueAnimator) animator).start();
    }

    /**
     * Animates zoom from fromZoom to toZoom around the pivot point, with the same 400 ms
     * decelerating timing.
     */
    public final void animateToPoint(float pivotX, float pivotY, float fromZoom, float toZoom) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(fromZoom, toZoom);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        OffsetAnimatorListener listener = new OffsetAnimatorListener(this, pivotX, pivotY);
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400L);
        ((ValueAnimator) animator).start();
    }

    public final void stopAnimation() {
        ValueAnimator current = (ValueAnimator) this.animator;
        if (current != null) {
            // Cancelling reports to the animator's listeners, so the old animation's end handling
            // runs before a new animation starts.
            current.cancel();
            animator = null;
        }

        // Also force-finishes the OverScroller, stopping any fling in progress.
        animating = false;
        ((OverScroller) scroller).forceFinished(true);
    }

    @Override
    public final String toString() {
        // Mode 1 builds name{key=value, ...}; other modes use Object.toString.
        switch (mode) {
            case 1: {
                // animating: skip null values, hideEmpty: skip empty values
                boolean omitNull = this.animating;
                boolean omitEmpty = hideEmpty;
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.pdfView);
                builder.append('{');
                // The head node itself is not printed; entries start at its successor.
                NamedValue entry = (NamedValue) ((NamedValue) this.animator).next;
                String separator = "";
                for (; entry != null; entry = (NamedValue) entry.next) {
                    Object value = entry.value;
                    if (value == null) {
                        if (omitNull) {
                            continue;
                        }
                    } else if (omitEmpty) {
                        if (value instanceof CharSequence) {
                            if (((CharSequence) value).length() == 0) {
                                continue;
                            }
                        } else {
                            boolean empty;
                            if (value instanceof Collection) {
                                empty = ((Collection) value).isEmpty();
                            } else if (value instanceof Map) {
                                empty = ((Map) value).isEmpty();
                            } else if (value instanceof Maybe) {
                                empty = !((Maybe) value).isPresent();
                            } else {
                                empty = value.getClass().isArray() && Array.getLength(value) == 0;
                            }
                            if (empty) {
                                continue;
                            }
                        }
                    }
                    builder.append(separator);
                    String name = (String) entry.name;
                    // An entry without a name prints its value alone.
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the value in Object[] lets deepToString handle primitive and
                        // nested arrays, and the outer brackets are then cut: int[]{1, 2} becomes
                        // [[1, 2]], then [1, 2].
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    // The separator becomes non-empty only after an entry is printed, so skipped
                    // entries leave no stray comma. For example, name Point with x=1 and a null y,
                    // with animating set, gives Point{x=1}.
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    public ScrollController(PDFView pdfView) {
        mode = 0;
        animating = false;
        hideEmpty = false;
        this.pdfView = pdfView;
        // The OverScroller is built from the view's context.
        this.scroller = new OverScroller(pdfView.getContext());
    }

    public ScrollController(String name) {
        mode = 1;
        // scroller and animator share one NamedValue head.
        scroller = animator = new NamedValue();
        animating = false;
        hideEmpty = false;
        this.pdfView = name;
    }
}
