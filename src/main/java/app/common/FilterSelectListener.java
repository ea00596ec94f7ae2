package app.common;

/**
 * Host of a list of choices (filters, colours, picked images): told the position the user tapped.
 */
public interface FilterSelectListener {
    void onItemSelected(int position);
}
