/*
 * On click, asks the owning PenToolbar to hide its panel, whichever view was clicked.
 */
package app.pdf.toolbar;

import android.view.View;

public final class LockClickHandler implements View.OnClickListener {
    public final PenToolbar owner;

    public LockClickHandler(PenToolbar penToolbar) {
        this.owner = penToolbar;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.hidePanel();
    }
}
