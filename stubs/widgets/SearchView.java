/*
 * Stand-in for appcompat SearchView's private state, which its own drop-down layout listener reads
 * (inlined as app.ui.listeners.LayoutChangeDispatcher kind 0): z the drop-down anchor, t the search
 * plate, R whether the search icon is shown in the plate, r the query text view. Nothing in the app
 * creates one.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class SearchView extends View {
    public View z;
    public View t;
    public boolean R;
    public AutoCompleteTextView r;

    public SearchView(Context context) {
        super(context);
    }
}
