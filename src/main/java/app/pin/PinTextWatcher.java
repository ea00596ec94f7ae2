/*
 * Copies a PinView's text into the PIN setup fragment on every change. It writes pin when the
 * index is 0 and confirmPin for any other index.
 */
package app.pin;

import android.text.Editable;
import android.text.TextWatcher;

public final class PinTextWatcher implements TextWatcher {
    public final int pinIndex;
    public final PinSetupFragment fragment;

    public PinTextWatcher(PinSetupFragment pinSetupFragment, int index) {
        this.pinIndex = index;
        this.fragment = pinSetupFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.pinIndex) {
            case 0:
                // String.valueOf takes a String snapshot of the current text, so later edits do
                // not change it until the next callback. A null sequence keeps the previous value.
                if (charSequence != null)
                    fragment.pin = String.valueOf(charSequence);
                break;
            default:
                if (charSequence != null)
                    fragment.confirmPin = String.valueOf(charSequence);
                break;
        }
    }
}
