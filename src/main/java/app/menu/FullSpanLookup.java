/*
 * Gives grid column spans for MenuAdapter rows: banner and header rows fill the whole row, and
 * every other row takes one column.
 */
package app.menu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanSize;
    public final RecyclerView.Adapter<?> adapter;

    public FullSpanLookup(int spanSize, MenuAdapter adapter) {
        this.spanSize = spanSize;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int pos) {
        // With spanSize 3, a header spans all 3 columns while items sit three to a row.
        if(adapter.getItemViewType(pos) == MenuAdapter.TYPE_BANNER2)
            return this.spanSize;
        else if(adapter.getItemViewType(pos) == MenuAdapter.TYPE_HEADER)
            return this.spanSize;
        return 1;
    }
}
