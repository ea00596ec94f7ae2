/*
 * Runs one of three snackbar actions, chosen by the mode fixed at construction. Mode 0 measures
 * how far the bar's bottom edge is from the screen bottom and, when that gap is smaller than the
 * gesture inset, raises the bottom margin by the difference. Mode 1 reports the view as hidden
 * straight away. Other modes make the view visible and start either a fade-and-scale or a slide-up
 * animation. Both animations end in SnackbarFadeInListener, which calls onViewShown.
 */
package snackbar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

public final class SnackbarActionRunnable implements Runnable {
    public final int mode;
    public final SnackbarBase snackbar;

    public SnackbarActionRunnable(SnackbarBase snackbarBase, int i) {
        this.mode = i;
        this.snackbar = snackbarBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SnackbarBase snackbar = this.snackbar;
        switch (this.mode) {
            case 0:
                // Lift the bar above the gesture inset when it sits too close to the screen bottom
                if (snackbar.view != null) {
                    // Without a view or a context nothing is measured and no inset is recorded.
                    Context context = snackbar.context;
                    if (context != null) {
                        WindowManager windowManager = (WindowManager) context.getSystemService("window");
                        Rect bounds;
                        // API 30 and up read the current window bounds; older versions use the
                        // display's real size, system bars included, as a rect from (0, 0).
                        if (Build.VERSION.SDK_INT >= 30) {
                            bounds = windowManager.getCurrentWindowMetrics().getBounds();
                        } else {
                            Display defaultDisplay = windowManager.getDefaultDisplay();
                            Point point = new Point();
                            defaultDisplay.getRealSize(point);
                            bounds = new Rect();
                            bounds.right = point.x;
                            bounds.bottom = point.y;
                        }
                        int screenHeight = bounds.height();
                        int[] location = new int[2];
                        View view = snackbar.view;
                        view.getLocationOnScreen(location);
                        int viewTop = location[1];
                        // Adding the translation back cancels any offset still in play: screen
                        // 2000, top 1700, height 200 and translationY 0 give 2000 - 1900 = 100.
                        int distanceFromBottom = screenHeight - (view.getHeight() + viewTop) + (int) view.getTranslationY();
                        int gestureInset = snackbar.gestureInsetBottom;
                        // The bar is already clear of the inset, so the inset is only recorded as
                        // applied and the margin stays as it is.
                        if (distanceFromBottom >= gestureInset) {
                            snackbar.appliedGestureInsetBottom = gestureInset;
                        } else {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                                // Without margin params there is no margin to raise, so only a
                                // warning is logged and the applied inset keeps its old value.
                                Log.w(SnackbarBase.TAG,
                                        "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                            } else {
                                int appliedInset = snackbar.appliedGestureInsetBottom = snackbar.gestureInsetBottom;
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                                // The margin grows by the shortfall: inset 150, gap 100 and margin
                                // 20 give 150 - 100 + 20 = 70.
                                params.bottomMargin = appliedInset - distanceFromBottom + params.bottomMargin;
                                // requestLayout makes the new margin take effect.
                                view.requestLayout();
                            }
                        }
                    }
                }
                return;
            case 1:
                // Mode 1 skips all animation and goes straight to the hidden callback.
                snackbar.onViewHidden();
                return;
            default: {
                View view = snackbar.view;
                if (view != null) {
                    ViewParent parent = view.getParent();
                    SnackbarContainer container = snackbar.view;
                    // The view is made visible only when it already has a parent, but the
                    // animation starts either way.
                    if (parent != null) {
                        container.setVisibility(View.VISIBLE);
                    }
                    if (container.getAnimationMode() == 1) {
                        // Fade and scale in
                        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        alphaAnimator.setInterpolator(snackbar.alphaInterpolator);
                        alphaAnimator.addUpdateListener(new SnackbarAnimatorUpdater(snackbar, 0));
                        // Scale rises from 0.8 to 1 while alpha goes from 0 to 1; both run over
                        // fadeInDuration with their own interpolators, and SnackbarAnimatorUpdater
                        // modes 0 and 1 apply the values.
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
                        scaleAnimator.setInterpolator(snackbar.scaleInterpolator);
                        scaleAnimator.addUpdateListener(new SnackbarAnimatorUpdater(snackbar, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(alphaAnimator, scaleAnimator);
                        animatorSet.setDuration(snackbar.fadeInDuration);
                        // Mode 1 of this listener only forwards the end of the animation to
                        // onViewShown.
                        animatorSet.addListener(new SnackbarFadeInListener(snackbar, 1));
                        animatorSet.start();
                    } else {
                        // Slide up from below its own height and bottom margin
                        int translationY = container.getHeight();
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            // The start offset is the height plus the bottom margin: height 120
                            // and margin 16 give 136, which is then animated down to 0.
                            translationY += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        }
                        // The offset is applied before the animator starts, so the bar begins from
                        // the lowered position.
                        container.setTranslationY(translationY);
                        ValueAnimator slideAnimator = new ValueAnimator();
                        slideAnimator.setIntValues(translationY, 0);
                        slideAnimator.setInterpolator(snackbar.slideInterpolator);
                        slideAnimator.setDuration(snackbar.slideInDuration);
                        // Mode 0 also fades the content in when the slide starts, while
                        // SnackbarTranslateYUpdater moves the bar back to 0.
                        slideAnimator.addListener(new SnackbarFadeInListener(snackbar, 0));
                        slideAnimator.addUpdateListener(new SnackbarTranslateYUpdater(snackbar, translationY));
                        slideAnimator.start();
                    }
                }
                return;
            }
        }
    }
}
