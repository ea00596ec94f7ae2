package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity;

/**
 * The end of an animation, handed to its owner by kind. Kind 5: the filter screen's thumbnail
 * has faded out over the preview and is taken out of the layout.
 */
public final class WatermarkType extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public WatermarkType(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 5) {
            ((ApplyFilterActivity) owner).binding.shareIcon.setVisibility(View.GONE);
        }
    }
}
