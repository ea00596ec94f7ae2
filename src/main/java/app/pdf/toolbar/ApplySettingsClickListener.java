/*
 * On click, selects the owner's active tool in its PenToolbar, which replays that tool's saved
 * color and size, then toggles the toolbar's visibility; show ignores its argument.
 */
package app.pdf.toolbar;

import android.view.View;

// ─────────────────────────────────────────────────────────────
//  Listeners
// ─────────────────────────────────────────────────────────────

public final class ApplySettingsClickListener implements View.OnClickListener {
    public final EditToolbar owner;

    public ApplySettingsClickListener(EditToolbar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int toolId = owner.activeToolId;
        PenToolbar ctrl = owner.penToolbar;
        ctrl.selectTool(toolId);
        ctrl.show(4);
    }
}
