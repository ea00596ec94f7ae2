/*
 * Applies each float animator value to the snackbar view: mode 0 sets alpha, and any other mode
 * sets the same value as both X and Y scale.
 */
package snackbar;

import android.animation.ValueAnimator;

public final class SnackbarAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SnackbarBase snackbar;

    public SnackbarAnimatorUpdater(SnackbarBase snackbarBase, int i) {
        this.mode = i;
        this.snackbar = snackbarBase;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SnackbarBase snackbar = this.snackbar;
        switch (this.mode) {
            case 0:
                // The value must be a Float, as produced by ValueAnimator.ofFloat; an int animator
                // would fail this cast.
                snackbar.view.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
            default: {
                float scale = (Float) valueAnimator.getAnimatedValue();
                snackbar.view.setScaleX(scale);
                snackbar.view.setScaleY(scale);
                return;
            }
        }
    }
}
