/*
 * Runs when a passcode view animation ends and moves the view on, by step. Step 0 hides the
 * overlay, shows the confirm title and dot colour, then restarts the dots animation with a
 * WatermarkType listener given this and 3. Any other step hides the overlay and shows the success
 * colour and title. It then shrinks and fades the keypad over 500 ms while the success view grows
 * in, passing this and 4 to a WatermarkType listener.
 */
package app.passcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.listeners.WatermarkType;

import com.dranoren.digitalsignaturemaker.PasswordLib.PasscodeView;

public final class PasscodeAnimListener extends AnimatorListenerAdapter {

    /**
     * Only 0 gets its own branch, and every other value takes the success path.
     */
    public final int step;
    public final PasscodeView passcodeView;

    @Override
    public final void onAnimationEnd( Animator animation) {
        switch (this.step) {
            case 0: {
                super.onAnimationEnd(animation);
                this.passcodeView.overlayView.setVisibility(View.INVISIBLE);
                this.passcodeView.titleView.setText(this.passcodeView.confirmTitle);
                PasscodeView.setDotsColor(this.passcodeView, this.passcodeView.confirmDotColor);
                Animator dotsAnimator = PasscodeView.createDotsAnimator(this.passcodeView.dotsLayout);
                dotsAnimator.addListener(new WatermarkType(this, 3));
                dotsAnimator.start();
                return;
            }
            default:
                super.onAnimationEnd(animation);
                this.passcodeView.overlayView.setVisibility(View.INVISIBLE);
                PasscodeView.setDotsColor(this.passcodeView, this.passcodeView.successDotColor);
                this.passcodeView.titleView.setText(this.passcodeView.successTitle);
                // The keypad and success animations start together and run for the same 500 ms, so
                // one view replaces the other.
                this.passcodeView.keypadView.animate().alpha(0.0F).scaleX(0.0F).scaleY(0.0F).setDuration(500L).start();
                this.passcodeView.successView.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(500L)
                        .setListener(new WatermarkType(this, 4)).start();
                return;
        }
    }

    public PasscodeAnimListener( PasscodeView view, int step) {
        super();
        this.step = step;
        this.passcodeView = view;
    }
}
