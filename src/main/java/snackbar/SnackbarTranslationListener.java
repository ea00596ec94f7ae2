/*
 * Sets the snackbar view's translationY to each int animator value, the same per-frame step that
 * SnackbarTranslateYUpdater performs.
 */
package snackbar;

import android.animation.ValueAnimator;

public final class SnackbarTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SnackbarBase snackbar;

    public SnackbarTranslationListener(SnackbarBase snackbarBase) {
        this.snackbar = snackbarBase;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value must be an Integer, so this only works with int-valued animators.
        int translationY = (Integer) valueAnimator.getAnimatedValue();
        this.snackbar.view.setTranslationY(translationY);
    }
}
