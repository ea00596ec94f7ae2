/*
 * Apply-button handler for SignatureStyleSheet. It forwards the click to the sheet's
 * ColorChangeListener, which onAttach set to the host context; the sheet itself stays open.
 */
package app.mellafen.sheets;

import android.view.View;

import colorpicker.ColorChangeListener;

public final class SheetApplyListener implements View.OnClickListener {

    public final SignatureStyleSheet sheet;

    public SheetApplyListener(SignatureStyleSheet componentSignatureStyleSheet) {
        this.sheet = componentSignatureStyleSheet;
    }

    @Override
    public void onClick(View view) {
        ColorChangeListener listener = this.sheet.colorChangeListener;
        listener.onApplyColor();
    }
}
