/*
 * Handles a click by having the color panel's pen toolbar show panel 4, the same PenToolbar the
 * color panel closes on hide.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolsButtonListener implements View.OnClickListener {
    public final ColorPanel panel;

    public ToolsButtonListener(ColorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        int ordinal = panel.activeToolId;
        panel.toolbarController.show(4);
    }
}
