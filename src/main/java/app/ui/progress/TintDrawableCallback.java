/*
 * Drawable-animation callback whose target view and mode are fixed at construction. On animation
 * end, mode 0 switches a ProgressIndicator to determinate and reapplies its stored progress. Mode
 * 1 sets a ProgressIndicator to hiddenVisibility unless its hidden flag is set. Any other mode
 * applies a MaterialCheckBox's q tint list to the drawable. On animation start only mode 2 acts,
 * tinting the drawable with one colour from that same list.
 */
package app.ui.progress;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import animation.DrawableAnimationCallback;
import drawable.DrawableTint;

public final class TintDrawableCallback extends DrawableAnimationCallback {
    public final int mode;
    public final View target;

    public TintDrawableCallback(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Drawable view) {
        switch (mode) {
            case 0:
                ProgressIndicator indicator = (ProgressIndicator) target;
                indicator.setIndeterminate(false);
                // Reapplies the progress and maxProgress the indicator already holds, now in
                // determinate mode.
                indicator.updateProgress(indicator.progress, indicator.maxProgress);
                break;
            case 1:
                ProgressIndicator hidingIndicator = (ProgressIndicator) target;
                if (!hidingIndicator.hidden) {
                    hidingIndicator.setVisibility(hidingIndicator.hiddenVisibility);
                }
                break;
            default:
                // Reached by every mode except 0 and 1; when q is null the drawable's tint is left
                // unchanged.
                ColorStateList tintList = ((MaterialCheckBox) target).q;
                if (tintList != null) {
                    DrawableTint.setTintList(view, tintList);
                }

        }
    }

    @Override
    public void onAnimationStart(Drawable view) {
        switch (mode) {
            // Uses the colour q gives for the checkbox's u state, falling back to the list's
            // default colour. The whole list is applied only at animation end.
            case 2:
                MaterialCheckBox checkBox = (MaterialCheckBox) target;
                ColorStateList tintList = checkBox.q;
                if (tintList != null) {
                    DrawableTint.setTint(view, tintList.getColorForState(checkBox.u, tintList.getDefaultColor()));
                }
        }
    }
}
