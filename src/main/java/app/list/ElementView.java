package app.list;

import android.view.View;

/**
 * Row click of a SearchListAdapter: tells its listener which entry was tapped, by the position
 * the row was tagged with when bound.
 */
public final class ElementView implements View.OnClickListener {
    public final SearchListAdapter adapter;
    public final ItemViewHolder holder;

    public ElementView(SearchListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(adapter.displayedItems.get((Integer) view.getTag()));
    }
}
