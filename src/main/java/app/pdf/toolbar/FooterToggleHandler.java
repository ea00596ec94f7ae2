/*
 * Toggles the owner's extraPanel on click: VISIBLE becomes GONE, and either GONE or INVISIBLE
 * becomes VISIBLE.
 */
package app.pdf.toolbar;

import android.view.View;

public final class FooterToggleHandler implements View.OnClickListener {
    public final PenToolbar owner;

    public FooterToggleHandler(PenToolbar penToolbar) {
        this.owner = penToolbar;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PenToolbar penToolbar = this.owner;
        // 0 and 8 are View.VISIBLE and View.GONE.
        if (penToolbar.extraPanel.getVisibility() == 0) {
            penToolbar.extraPanel.setVisibility(8);
        } else {
            penToolbar.extraPanel.setVisibility(0);
        }
    }
}
