package app.endicon;

import android.view.View;
import android.widget.EditText;

/**
 * End icon of a text field that clears it: shown while the field has focus and text.
 */
public final class ClearTextIconDelegate {
    public final EditText editText;
    public final View endIcon;

    public ClearTextIconDelegate(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public boolean shouldShowIcon() {
        return editText.hasFocus() && editText.getText().length() > 0;
    }

    public void animateIcon(boolean show) {
        endIcon.animate().alpha(show ? 1f : 0f).start();
        endIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
