/*
 * Enables a container only while the typed text has non-whitespace characters, and after each edit
 * stores the full untrimmed text in the first slot of an array.
 */
package app.pdf.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

public final class EnableOnTextWatcher implements TextWatcher {
    public final RelativeLayout container;
    public final String[] text;

    public EnableOnTextWatcher(RelativeLayout container, String[] text) {
        this.container = container;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean enable = s.toString().trim().length() > 0;
        container.setEnabled(enable);
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String newText = s.toString();
        // The one-element array acts as a mutable holder that the creator can read later.
        text[0] = newText;
    }
}
