/*
 * Erases the last entered passcode digit by removing the final dot view from the passcode view's
 * dots layout.
 */
package app.passcode;

import android.view.View;

import com.dranoren.digitalsignaturemaker.PasswordLib.PasscodeView;

public final class DeleteClickListener implements View.OnClickListener {

    public final PasscodeView passcodeView;

    @Override
    public void onClick(View v) {

        int childCount = this.passcodeView.dotsLayout.getChildCount();
        // With no dots there is nothing to erase, and removeViewAt is never called with index -1.
        if (childCount > 0) {
            this.passcodeView.dotsLayout.removeViewAt(childCount - 1);

        }

    }

    public DeleteClickListener( PasscodeView passcodeView) {

        this.passcodeView = passcodeView;
    }
}
