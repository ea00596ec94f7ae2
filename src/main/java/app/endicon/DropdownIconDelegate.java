package app.endicon;

import android.view.View;

/**
 * End icon of a text field that opens a dropdown: it follows the field's focus and the popup.
 */
public final class DropdownIconDelegate {
    public final View endIcon;
    public boolean hasFocus;
    public boolean popupDirty;

    public DropdownIconDelegate(View endIcon) {
        this.endIcon = endIcon;
    }

    public void refreshIconState() {
        endIcon.setActivated(hasFocus);
    }

    public void setIconChecked(boolean checked) {
        endIcon.setSelected(checked);
    }
}
