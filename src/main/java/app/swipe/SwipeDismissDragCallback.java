/*
 * Lets a view under a SwipeDismissBehavior be dragged sideways and dismissed. tryCaptureView
 * admits one pointer at a time. onEdgeTouched records that pointer and the view's left edge in
 * originalX, and the clamp methods keep the motion horizontal and within one view width of that
 * start. onViewPositionChanged fades the view with distance, and onViewReleased decides whether to
 * dismiss and then settles the view off screen or back. Drag state changes pause and restore a
 * snackbar timeout. activePointerId is -1 while no pointer is held.
 */
package app.swipe;

import app.dispatch4.ComponentDispatcher;
import app.callbacks.SettleRunnable;
import androidx.core.view.ViewCompat;
import app.compat.ViewCompatStore;
import app.compat.ViewPostHelper;
import app.helpers.AppUtils;
import snackbar.SnackbarBase;
import snackbar.SnackbarTimeoutManager;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends AppUtils {

    public final SwipeDismissBehavior swipeBehavior;

    // Pointer originally touching the view.
    public int activePointerId;

    // Original position of view.
    public int originalX;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        swipeBehavior = swipeDismissBehavior;
        // Starting at -1 means the first capture check accepts any pointer.
        activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        int capturedId = activePointerId;
        // Refuses a second pointer while another one is held, and any child that A rejects.
        if ((capturedId != -1 && capturedId != pointerId) || !swipeBehavior.A(child)) {
            return false;
        }
        return true;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int width;
        int i2;
        WeakHashMap weakHashMap = ViewCompatStore.viewMap;
        boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
        // When e is 0 the view moves only toward the end side (right in LTR, left in RTL); when it
        // is 1 only toward the start side; any other value allows both. For example, with
        // originalX 0, width 300, e 0 and LTR, left is held in [0,300], so a drag to -50 stays at
        // 0.
        int i3 = swipeBehavior.e;
        if (i3 != 0) {
            if (i3 != 1) {
                i2 = originalX - view.getWidth();
                width = originalX + view.getWidth();
            } else if (rtl) {
                i2 = originalX;
                width = view.getWidth() + i2;
            } else {
                i2 = originalX - view.getWidth();
                width = originalX;
            }
        } else if (rtl) {
            i2 = originalX - view.getWidth();
            width = originalX;
        } else {
            i2 = originalX;
            width = view.getWidth() + i2;
        }
        return Math.min(Math.max(i2, left), width);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onEdgeTouched(int pointerId, View view) {
        activePointerId = pointerId;
        // Every clamp, fade and dismiss measure below is relative to this starting left edge.
        originalX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
            swipeDismissBehavior.d = true;
            // Stops the parent from intercepting the rest of the gesture; d is true only during
            // this call.
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onStateChanged(int state) {
        ComponentDispatcher listener = swipeBehavior.b;
        if (listener != null) {
            // State 0 is idle, and 1 and 2 are dragging and settling in ViewDragHelper terms, so
            // the snackbar does not time out while it is being moved.
            if (state == 0) {
                SnackbarTimeoutManager.getInstance().restoreTimeout(((SnackbarBase) listener.target).callback);
            } else if (state == 1 || state == 2) {
                SnackbarTimeoutManager.getInstance().pauseTimeout(((SnackbarBase) listener.target).callback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Alpha is 1 up to g times the width and 0 from h times the width, with a straight fade
        // between. For example, with width 200, g 0.1 and h 0.6 the bounds are 20 and 120, and a
        // drag of 70 gives f2 = 50/100 = 0.5, so alpha is 0.5.
        float width = ((float) view.getWidth()) * swipeBehavior.g;
        float width2 = ((float) view.getWidth()) * swipeBehavior.h;
        float abs = Math.abs(left - originalX);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            float f2 = (abs - width) / (width2 - width);
            float min = Math.min(Math.max(0.0f, 1.0f - f2), 1.0f);
            view.setAlpha(min);
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // Clearing the pointer lets the next touch be captured.
        activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss;
        // A fling decides by its direction: e 2 always dismisses, e 0 dismisses toward the end
        // side, e 1 toward the start side, and any other value never does.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatStore.viewMap;
            boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = swipeBehavior.e;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                if (rtl) {
                    dismiss = xVelocity < 0.0f;
                } else {
                    dismiss = xVelocity > 0.0f;
                }
            } else if (direction != 1) {
                dismiss = false;
            } else {
                if (rtl) {
                    dismiss = xVelocity > 0.0f;
                } else {
                    dismiss = xVelocity < 0.0f;
                }
            }
        } else {
            // Without a fling, the view is dismissed once it has moved at least f times its width,
            // for example 150 px for width 300 and f 0.5.
            dismiss = Math.abs(view.getLeft() - originalX) >= Math.round(((float) view.getWidth()) * swipeBehavior.f);
        }
        int targetLeft;
        // A dismissed view leaves toward the left if it was flung left or rests left of its start;
        // otherwise it goes a full width to the right.
        if (!dismiss) {
            targetLeft = originalX;
        } else if (!(xVelocity < 0.0f) && view.getLeft() >= originalX) {
            targetLeft = originalX + width;
        } else {
            targetLeft = originalX - width;
        }
        // When settleCapturedViewAt returns true, the settle continues frame by frame through
        // SettleRunnable, which carries the dismiss flag. When it returns false and dismiss is
        // set, the view is hidden through the listener right away.
        if (swipeBehavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(swipeBehavior, view, dismiss);
            WeakHashMap weakHashMap = ViewCompatStore.viewMap;
            ViewPostHelper.postOnAnimation(view, settleRunnable);
        } else if (dismiss) {
            ComponentDispatcher listener = swipeBehavior.b;
            if (listener != null) {
                listener.hideView(view);
            }
        }
    }
}
