/*
 * Drives a picker list in one of two modes, fixed at construction. Mode 0 comes from the
 * FilterActivity constructor and shows ImageItem thumbnails in FilterViewHolder cards. Any other
 * mode (the first constructor sets 1) shows ColorItem swatches in ColorViewHolder rows. The click
 * listeners write selectedPosition and call notifyItemChanged, so onBindViewHolder redraws the
 * highlight from that shared field.
 */
package app.imagelist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;

import app.common.FilterSelectListener;
import app.model.ColorItem;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public final FilterSelectListener listener;
    /**
     * This is the index of the highlighted row, written directly by the click listeners. The color
     * constructor leaves it at 0, so the first color starts highlighted.
     */
    public int selectedPosition = 0;
    /**
     * Set to 0 by the FilterActivity constructor and to 1 by the other; an instance never mixes
     * row kinds.
     */
    public final int viewType;

    public FilterAdapter(Context context, List items, FilterSelectListener listener) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The field decides, not the viewType argument. getItemViewType is not overridden here, so
        // the argument carries no mode information.
        switch (this.viewType) {
            case 0:
                return new FilterViewHolder(this, LayoutInflater.from(context).inflate(R.layout.row_item_filter, parent,false));

            default:
                return new ColorViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_color_selection, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch(viewType) {
            case 0: {
                FilterViewHolder holder1 = (FilterViewHolder) holder;
                if (selectedPosition == position) {
                    holder1.binding.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.addItem));
                } else {
                    holder1.binding.cardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                }

                // Glide loads the bitmap already held in the item's thumbnail field.
                Glide.with(context)
                        .load(((ImageItem) items.get(position)).thumbnail)
                        .into(holder1.binding.iconImage);
                break;
            }
            default: {
                ColorViewHolder holder1 = (ColorViewHolder) holder;
                if (selectedPosition == position) {
                    String i = ((ColorItem) items.get(position)).hex;
                    // The selected swatch gets a translucent fill with alpha 0x70. For hex
                    // "#FF0000", substring(1) gives "FF0000", and "#70FF0000" is red at about 44%
                    // opacity. The hex must therefore be in #RRGGBB form.
                    holder1.binding.firstCard.setCardBackgroundColor(Color.parseColor("#70"+i.substring(1)));
                } else {
                    holder1.binding.firstCard.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                }
                // secondCard always shows the color at full opacity, whether or not the row is
                // selected.
                holder1.binding.secondCard.setCardBackgroundColor(Color.parseColor(((ColorItem) items.get(position)).hex));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch(viewType) {
            case 0: {
                return items.size();
            }
            default: return items.size();
        }
    }

    /**
     * In thumbnail mode the activity serves as both context and listener, and the caller chooses
     * which filter starts highlighted.
     */
    public FilterAdapter(FilterActivity context, List items, FilterActivity listener, int selectedPosition) {
        this.viewType = 0;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

}
