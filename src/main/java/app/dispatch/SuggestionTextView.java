/*
 * Autocomplete text field that refuses drag-and-drop and widens its suggestion list to the field
 * width plus 50 px, with a minimum of 400 px.
 */
package app.dispatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class SuggestionTextView extends AppCompatAutoCompleteTextView {
    public SuggestionTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public final boolean onDragEvent(DragEvent dragEvent) {
        // Returning false declines the drag, so no drop events reach this view.
        return false;
    }

    @Override // android.widget.AutoCompleteTextView, android.widget.Filter.FilterListener
    public final void onFilterComplete(int i) {
        int width = getWidth() + 50;
        // Example: a 300 px field gives a 400 px list, and a 500 px field gives a 550 px list.
        setDropDownWidth(width < 400 ? 400 : width);
        super.onFilterComplete(i);
    }

    public void setMaxSuggestions(int i) {
    }

    public void setOnSuggestionsResultsChangedListener(SuggestionsChangedListener suggestionsChangedListener) {
    }
}
