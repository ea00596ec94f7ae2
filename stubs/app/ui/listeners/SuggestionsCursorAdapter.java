package app.ui.listeners;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Stands for AppCompat's package-private search-suggestions adapter (androidx.appcompat.widget.
 * SuggestionsAdapter), whose cursor filter app.filter.SearchFilter (kind 0) runs: the search view
 * it serves, its searchable and the suggestions query.
 */
public abstract class SuggestionsCursorAdapter extends CursorAdapter {
    public View view;
    public SearchableInfo query;

    public SuggestionsCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    public abstract Cursor getSearchSuggestions(SearchableInfo searchable, String query);
}
