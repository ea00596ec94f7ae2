/*
 * Click listener that passes the clicked view's id to its PenToolbar's updateSizeSelection,
 * keeping no state.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolClickHandler implements View.OnClickListener {
    public final PenToolbar owner;

    public ToolClickHandler(PenToolbar penToolbar) {
        this.owner = penToolbar;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.updateSizeSelection(view.getId());
    }
}
