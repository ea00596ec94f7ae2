/*
 * RecyclerView adapter that shows strings and exposes a SearchFilter built around itself through
 * getFilter. It keeps two copies of the input: allItems as the full set and displayedItems as what
 * the rows show, with the item count and binding reading only displayedItems. Each row is inflated
 * from a layout resource and bound by position. The row is tagged with that position and given an
 * ElementView click handler, which receives the adapter and holder.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.SearchFilter;

import java.util.ArrayList;
import java.util.List;

public final class SearchListAdapter extends RecyclerView.Adapter implements Filterable {
    public final SearchFilter filter;
    public final ArrayList<String> allItems;
    public final ArrayList<String> displayedItems;
    public final ItemClickListener listener;

    public SearchListAdapter(List items, ItemClickListener listener) {
        this.filter = new SearchFilter(2, this);
        // Separate copies mean changing one list changes neither the other nor the caller's list.
        this.displayedItems = new ArrayList(items);
        this.listener = listener;
        this.allItems = new ArrayList(items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        View parentView = LayoutInflater.from(vg.getContext()).inflate(2131558738, vg, false);
        ItemViewHolder holder = new ItemViewHolder(parentView);
        // Only the title view is kept on the holder.
        holder.titleView = (TextView) parentView.findViewById(2131362840);
        TextView subtitleView = (TextView) parentView.findViewById(2131362842);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.titleView.setText((CharSequence) this.displayedItems.get(position));
        // The tag records the row's index in displayedItems at bind time.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.itemView.setOnClickListener(new ElementView(this, holder));
    }

    @Override
    public final int getItemCount() {
        return this.displayedItems.size();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }
}
