package app.callbacks;

import app.selection.SelectionListener;

/**
 * A filter list's listener under the names the crop screen implements: a row tap gives
 * onFilterSelected, the adjust state gives onLoadingStateChanged.
 */
public interface FilterSelectionListener extends SelectionListener {
    void onFilterSelected(int position);

    void onLoadingStateChanged(boolean show);

    @Override
    default void applyFilter(int position) {
        onFilterSelected(position);
    }

    @Override
    default void setPreviewVisible(boolean show) {
        onLoadingStateChanged(show);
    }
}
