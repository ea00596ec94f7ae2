/*
 * Stand-in for a Material internal (the drop-down text field's end icon, not public) that only a
 * branch of tasks.DispatchRunnable names; nothing in the app creates one. Tracks whether the popup shows.
 */
package textfield;

import android.widget.AutoCompleteTextView;

public class PopupHolder {
    public final AutoCompleteTextView popup;
    public boolean popupShown;

    public PopupHolder(AutoCompleteTextView popup) {
        this.popup = popup;
    }

    public void updatePopupState(boolean showing) {
        popup.setActivated(showing);
    }
}
