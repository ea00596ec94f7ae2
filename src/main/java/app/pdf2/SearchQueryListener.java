/*
 * Filters a SearchListAdapter's list live as the SearchView text changes, and takes no action when
 * the query is submitted.
 */
package app.pdf2;

import android.widget.SearchView;

import app.list.SearchListAdapter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchListAdapter owner;

    public SearchQueryListener(SearchListAdapter searchListAdapter) {
        this.owner = searchListAdapter;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        // Every keystroke runs the adapter's Filter on the full text. Returning false lets the
        // SearchView go on with its default handling.
        this.owner.filter.filter(text);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
