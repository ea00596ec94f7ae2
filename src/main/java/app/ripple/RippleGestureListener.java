/*
 * Turns GestureDetector callbacks into actions on a single target whose type is fixed by mode:
 * ripple layout state, panning and flinging a document image, forwarding a long click, or
 * recording a tap. Each callback switches on mode and casts target, so a target that does not
 * match its mode fails with ClassCastException. Modes a callback does not handle fall back to the
 * SimpleOnGestureListener default. Mode 1 works through the scroller, contentView and
 * lastGestureTime of DocumentImageView.
 */
package app.ripple;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.WeakHashMap;

import app.dispatch.DocumentImageView;
import app.gestures.GestureType;
import app.gestures.TapTracker;
import viewsupport.ViewCompatStore;
import app.widgets.ClickableView;

import androidx.core.view.ViewCompat;

// Mode 0: MaterialRippleLayout, 1: DocumentImageView, 2: ClickableView, other: TapTracker
public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public int mode;
    public final Object target;

    /**
     * Image views get mode 1 by default.
     */
    public RippleGestureListener(DocumentImageView imageView) {
        this(imageView, 1);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.mode) {
            // D is cleared on each press; onLongPress sets it again, and RippleTapRunnable skips
            // its click while D is true.
            case 0:
                ((MaterialRippleLayout) this.target).D = false;
                return super.onDown(motionEvent);
            case 1:
                {
                    DocumentImageView imageView = (DocumentImageView) this.target;
                    // Stops any running fling so that touching the image halts it where it is,
                    // then asks for a redraw on the next animation frame.
                    imageView.scroller.forceFinished(true);
                    WeakHashMap viewMap = ViewCompatStore.viewMap;
                    ViewCompat.postInvalidateOnAnimation(imageView);
                    return true;
                }
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        boolean handled = false;
        switch (this.mode) {
            case 1:
                // Only one-finger flings move the content; multi-pointer gestures return false.
                if (motionEvent2.getPointerCount() <= 1) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    DocumentImageView imageView = (DocumentImageView) this.target;
                    // Flings right after another gesture are ignored
                    if (elapsedRealtime - imageView.lastGestureTime >= 200L) {
                        imageView.scroller.abortAnimation();
                        // Velocity is negated because the scroll position moves opposite to the
                        // finger, and it is also doubled. The cast applies to -velocityX before
                        // the multiply, so a velocityX of 1500.7 gives -3000. Scroll bounds run
                        // from 0 to getMaxScrollX and getMaxScrollY.
                        imageView.scroller.fling(imageView.contentView.getScrollX(), imageView.contentView.getScrollY(),
                                (int) -velocityX * 2, (int) -velocityY * 2, 0, imageView.getMaxScrollX(), 0,
                                imageView.getMaxScrollY());
                        WeakHashMap viewMap = ViewCompatStore.viewMap;
                        ViewCompat.postInvalidateOnAnimation(imageView);
                        handled = true;
                    }
                }
                return handled;
            case 2:
                // Mode 2 never consumes a fling.
                return false;
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                {
                    MaterialRippleLayout rippleLayout = (MaterialRippleLayout) this.target;
                    // The long-click result is kept in D; e(null) and b() run only when the long
                    // click was consumed, and e(null) runs only if g is also set.
                    boolean zPerformLongClick = rippleLayout.s.performLongClick();
                    rippleLayout.D = zPerformLongClick;
                    if (zPerformLongClick) {
                        if (rippleLayout.g) {
                            rippleLayout.e(null);
                        }
                        rippleLayout.b();
                    }
                    return;
                }
            case 1:
                // The true flag marks this handleTap call as coming from a long press, whereas
                // onSingleTapUp passes false.
                super.onLongPress(motionEvent);
                ((DocumentImageView) this.target).handleTap(motionEvent, true);
                return;
            case 2:
                {
                    ClickableView clickableView = (ClickableView) this.target;
                    View.OnLongClickListener longClickListener = clickableView.longClickListener;
                    // With no long-click listener, the press is dropped silently.
                    if (longClickListener != null) {
                        longClickListener.onLongClick(clickableView.targetView);
                    }
                    return;
                }
            default:
                {
                    TapTracker tapTracker = (TapTracker) this.target;
                    // Any mode other than 0, 1 or 2 ends up here, treats target as a TapTracker
                    // and records LONG_TAP as handled.
                    tapTracker.handled = true;
                    tapTracker.gesture = GestureType.LONG_TAP;
                    return;
                }
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.mode) {
            case 1:
                {
                    DocumentImageView imageView = (DocumentImageView) this.target;
                    boolean handled = false;
                    if (imageView.scaleActive && imageView.skipScroll) {
                        // While scaling with skipScroll set, a single scroll event is swallowed
                        // and the flag is cleared, so the next event pans again; this call returns
                        // false.
                        imageView.skipScroll = false;
                    } else if (motionEvent2.getPointerCount() <= 1
                            && SystemClock.elapsedRealtime() - imageView.lastGestureTime >= 200L) {
                        int scrollX = imageView.contentView.getScrollX();
                        // Scroll distances are the previous finger position minus the current one,
                        // so adding them moves the view against the finger; e.g. scrollX 100 with
                        // distanceX 12.6 targets x 113.
                        int x = Math.round(distanceX) + scrollX;
                        int scrollY = imageView.contentView.getScrollY();
                        imageView.moveContentTo(x, Math.round(distanceY) + scrollY);
                        handled = true;
                    }
                    return handled;
                }
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.mode) {
            case 1:
                {
                    super.onSingleTapUp(motionEvent);
                    DocumentImageView imageView = (DocumentImageView) this.target;
                    // pendingTap is cleared before handleTap runs with false, and the tap is
                    // always reported as consumed.
                    imageView.pendingTap = false;
                    imageView.handleTap(motionEvent, false);
                    return true;
                }
            case 3:
                {
                    // Mode 3 records a plain TAP; modes 0 and 2 use the default, which consumes
                    // nothing.
                    TapTracker tapTracker = (TapTracker) this.target;
                    tapTracker.handled = true;
                    tapTracker.gesture = GestureType.TAP;
                    return true;
                }
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

    public RippleGestureListener(Object target, int mode) {
        super();
        // mode is public and mutable, so the dispatch can change after construction; target is
        // stored without any check.
        this.mode = mode;
        this.target = target;
    }
}
