package app.callbacks;

import app.selection.SelectionListener;

/**
 * The crop screen's side of its filter list (ItemAdapter mode 0, through SwitchClickListener case
 * 6): a picked row applies its filter, and the row already selected tapped again shows the adjust
 * panel. Under the list's own names (SelectionListener) these are applyFilter and setPreviewVisible.
 */
public interface FilterSelectionListener extends SelectionListener {
    void onFilterSelected(int position);

    void onLoadingStateChanged(boolean reselected);

    @Override
    default void applyFilter(int position) {
        onFilterSelected(position);
    }

    @Override
    default void setPreviewVisible(boolean show) {
        onLoadingStateChanged(show);
    }
}
