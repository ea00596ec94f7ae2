package app.list;

/**
 * Told which entry of a SearchListAdapter was tapped.
 */
public interface ItemClickListener {
    void onItemClick(String item);
}
