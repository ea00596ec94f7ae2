package app.callbacks;

/**
 * Told when a row of a selection list (ItemAdapter mode 0, through SwitchClickListener case 6) is
 * picked, and when the row already selected is tapped again.
 */
public interface FilterSelectionListener {
    void onFilterSelected(int position);

    void onLoadingStateChanged(boolean reselected);
}
