package toolbar;

import android.view.View;

import app.pdf.toolbar.EditToolbar;

/**
 * The edit toolbar's options button: opens panel 4 (colour and size) on its pen toolbar.
 */
public final class EditToolsButtonListener implements View.OnClickListener {
    public final EditToolbar toolbar;

    public EditToolsButtonListener(EditToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        toolbar.penToolbar.show(4);
    }
}
