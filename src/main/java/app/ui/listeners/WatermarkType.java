package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.passcode.PasscodeAnimListener;

import com.dranoren.digitalsignaturemaker.PasswordLib.PasscodeView;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity;

/**
 * The end of an animation, handed to its owner by kind. Kind 3: the passcode's confirm-stage dots
 * have shaken, and the first entry's dots are cleared for the second entry. Kind 4: the passcode's
 * success view has grown in, and the listener hears the entry. Kind 5: the filter screen's thumbnail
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
        if (kind == 3) {
            ((PasscodeAnimListener) owner).passcodeView.dotsLayout.removeAllViews();
        } else if (kind == 4) {
            PasscodeView view = ((PasscodeAnimListener) owner).passcodeView;
            if (view.listener != null) {
                view.listener.onSuccess(view.getInput());
            }
        } else if (kind == 5) {
            ((ApplyFilterActivity) owner).binding.shareIcon.setVisibility(View.GONE);
        }
    }
}
