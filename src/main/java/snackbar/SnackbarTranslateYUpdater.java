/*
 * Copies each int animator value into the snackbar view's translationY; SnackbarActionRunnable
 * uses it for the slide, counting from the start offset down to 0.
 */
package snackbar;

import android.animation.ValueAnimator;

public final class SnackbarTranslateYUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SnackbarBase snackbar;

    public SnackbarTranslateYUpdater(SnackbarBase snackbarBase, int i) {
        this.snackbar = snackbarBase;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs an int-valued animator such as one set with setIntValues; a float value would fail
        // this cast.
        int translationY = (Integer) valueAnimator.getAnimatedValue();
        this.snackbar.view.setTranslationY(translationY);
    }
}
