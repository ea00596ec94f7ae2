/*
 * Switches a password field between plain and masked text on each click. The masked state lives in
 * a one-element array, so code holding the same array sees the change. The eye icon and the cursor
 * are updated to match.
 */
package app.imagetopdf.ui;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dranoren.digitalsignaturemaker.R;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final boolean[] passwordMasked;
    public final EditText passwordField;
    public final ImageView toggleIcon;

    public PasswordVisibilityListener(final boolean[] passwordMasked,
                                      final EditText passwordField, final ImageView toggleIcon) {
        this.passwordMasked = passwordMasked;
        this.passwordField = passwordField;
        this.toggleIcon = toggleIcon;
    }

    @Override
    public void onClick(final View view) {
        if (this.passwordMasked[0]) {
            // TYPE_CLASS_TEXT alone shows the characters; adding the password variation masks
            // them.
            this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
            this.passwordMasked[0] = false;
        } else {
            this.passwordMasked[0] = true;
            this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // A filled eye is shown while masked and a gray line eye while the text is visible.
        final int drawableRes = this.passwordMasked[0] ? R.drawable.eye_filled : R.drawable.eye_line_gray;

        this.toggleIcon.setImageResource(drawableRes);
        // Puts the cursor after the last character, so typing continues at the end after the input
        // type changes.
        this.passwordField.setSelection(this.passwordField.getText().length());
    }
}
