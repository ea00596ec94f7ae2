/*
 * Listens to the snackbar's show animation, and in every mode its end calls onViewShown. In mode
 * 0, which is paired with the slide animation, its start also fades in the content layout's c
 * view, and its d view when visible. The fade is timed to finish together with the slide. Other
 * modes keep the default empty start handler.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeInListener extends AnimatorListenerAdapter {
    /**
     * 0 for the slide animation; SnackbarActionRunnable passes 1 for the fade-and-scale one.
     */
    public final int mode;
    public final SnackbarBase snackbar;

    public SnackbarFadeInListener(SnackbarBase snackbarBase, int i) {
        super();
        this.mode = i;
        this.snackbar = snackbarBase;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        SnackbarBase snackbar = this.snackbar;
        switch (this.mode) {
            case 0:
                snackbar.onViewShown();
                return;
            default:
                snackbar.onViewShown();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0: {
                // Fade the content views in towards the end of the slide
                SnackbarBase snackbar = this.snackbar;
                SnackbarContentCallback contentCallback = snackbar.contentCallback;
                int slideInDuration = snackbar.slideInDuration;
                int fadeInDuration = snackbar.fadeInDuration;
                // The content callback must be a SnackbarContentLayout, otherwise this throws
                // ClassCastException.
                SnackbarContentLayout layout = (SnackbarContentLayout) contentCallback;
                // Alpha is reset to 0 first, so the fade always starts from invisible whatever an
                // earlier animation left behind.
                layout.c.setAlpha(0.0F);
                ViewPropertyAnimator alphaAnimator = layout.c.animate().alpha(1.0F);
                long duration = fadeInDuration;
                ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(duration);
                TimeInterpolator interpolator = layout.e;
                ViewPropertyAnimator interpolatedAnimator = timedAnimator.setInterpolator(interpolator);
                // The delay makes the fade end with the slide: slideInDuration 250 and
                // fadeInDuration 180 give 70 ms; ViewPropertyAnimator rejects a negative delay, so
                // fadeInDuration must not exceed slideInDuration.
                long startDelay = slideInDuration - fadeInDuration;
                interpolatedAnimator.setStartDelay(startDelay).start();
                // A d view that is not VISIBLE is left untouched.
                if (layout.d.getVisibility() == View.VISIBLE) {
                    layout.d.setAlpha(0.0F);
                    layout.d.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
                }
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
