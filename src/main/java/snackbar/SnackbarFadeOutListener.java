/*
 * Listens to the snackbar's hide animation, and in every mode its end calls onViewHidden. In mode
 * 1, its start also fades the content layout's c view, and its d view when visible, from full
 * alpha to zero. That fade runs over fadeOutDuration with no delay. Other modes keep the default
 * empty start handler.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SnackbarBase snackbar;

    public SnackbarFadeOutListener(SnackbarBase snackbarBase, int i, int i2) {
        super();
        // The mode comes from the third constructor argument.
        this.mode = i2;
        this.snackbar = snackbarBase;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        SnackbarBase snackbar = this.snackbar;
        switch (this.mode) {
            case 0:
                snackbar.onViewHidden();
                return;
            default:
                snackbar.onViewHidden();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1: {
                // Fade the content views out
                SnackbarBase snackbar = this.snackbar;
                // The content callback must be a SnackbarContentLayout, otherwise this throws
                // ClassCastException.
                SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.contentCallback;
                // Alpha is set to 1 first, so the fade always starts fully opaque.
                layout.c.setAlpha(1.0F);
                ViewPropertyAnimator alphaAnimator = layout.c.animate().alpha(0.0F);
                long duration = snackbar.fadeOutDuration;
                ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(duration);
                TimeInterpolator interpolator = layout.e;
                ViewPropertyAnimator interpolatedAnimator = timedAnimator.setInterpolator(interpolator);
                // No delay: the content starts fading as soon as the hide animation starts, while
                // the show side delays its fade so it ends with the slide.
                long startDelay = 0;
                interpolatedAnimator.setStartDelay(startDelay).start();
                if (layout.d.getVisibility() == View.VISIBLE) {
                    layout.d.setAlpha(1.0F);
                    layout.d.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
                }
                return;
            }
            default:
                // Other modes keep the adapter's empty start handler.
                super.onAnimationStart(animator);
                return;
        }
    }
}
