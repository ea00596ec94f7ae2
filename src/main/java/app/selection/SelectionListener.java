package app.selection;

/**
 * The screen behind a filter list (app.signature.ItemAdapter mode 0): a tap on a row applies that
 * row's filter; a tap on the row already chosen, or a long press, opens the adjust panel.
 */
public interface SelectionListener {
    void applyFilter(int position);

    void setPreviewVisible(boolean show);

    /** The name the long-press handler uses. */
    default void setSelectionEnabled(boolean show) {
        setPreviewVisible(show);
    }

    /** The names the row-tap handler (SwitchClickListener kind 6, as app.selection.SelectionHandler) uses. */
    default void onItemSelected(int position) {
        applyFilter(position);
    }

    default void onReselected(boolean show) {
        setPreviewVisible(show);
    }
}
