package app.pdf.toolbar;

import android.view.View;

/**
 * Toggles the colour picker: VISIBLE becomes GONE, and either GONE or INVISIBLE becomes VISIBLE.
 */
public final class PanelToggleHandler implements View.OnClickListener {
    public final PenToolbar owner;

    public PanelToggleHandler(PenToolbar penToolbar) {
        this.owner = penToolbar;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PenToolbar penToolbar = this.owner;
        if (penToolbar.colorPicker.getVisibility() == 0) {
            penToolbar.colorPicker.setVisibility(View.GONE);
        } else {
            penToolbar.colorPicker.setVisibility(View.VISIBLE);
        }
    }
}
