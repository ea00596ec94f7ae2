/*
 * RecyclerView adapter running in one of two modes fixed by the constructor used: mode 0 lists
 * ItemModel rows with a SelectionListener, mode 1 lists ColorItem rows with a
 * FilterSelectListener. Both modes inflate the same item layout, label each row from its model,
 * load one shared thumbnail bitmap into every row and mark the row whose index equals
 * selectedPosition. The listener is kept as Object and cast by whoever uses it.
 */
package app.signature;

import app.binding.ColorOptionBinding;
import models.ColorItem;
import app.common.FilterSelectListener;
import app.imagelist.ColorOptionViewHolder;
import model.document.ItemModel;
import app.selection.SelectionListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.R;

import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * Stored untyped; LongClickHandler kind 0 casts it to SelectionListener, which holds only for
     * mode-0 adapters.
     */
    public final Object listener;
    public final Context context;
    public final int mode;
    /**
     * One bitmap is drawn in every row; replacing it shows only in rows bound afterwards.
     */
    public Bitmap thumbnail;
    /**
     * Rows read this only while binding, so after changing it the old and new rows must be rebound
     * before the change shows.
     */
    public int selectedPosition;

    public ItemAdapter(Context context, List items, SelectionListener listener, Bitmap thumbnail) {
        this.mode = 0;
        // Mode 0 starts with row 4 marked; a list of fewer than five items shows no row as
        // selected.
        this.selectedPosition = 4;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.thumbnail = thumbnail;
    }

    public ItemAdapter(Context context, List items, FilterSelectListener listener, Bitmap thumbnail) {
        this.mode = 1;
        // Mode 1 starts with the first row selected.
        this.selectedPosition = 0;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.thumbnail = thumbnail;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.mode) {
            case 0:
                // The mode decides the holder class here, and onBindViewHolder casts back to the
                // same class, so the two switches must stay in step.
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_filter, parent, false);
                return new ImageViewHolder(this, inflate);
            default:
                // Mode 1 inflates the same layout but wraps it in a ColorOptionViewHolder.
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_filter, parent, false);
                return new ColorOptionViewHolder(this, inflate2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // In mode 0 every item must be an ItemModel or this cast throws
                // ClassCastException.
                ItemModel itemModel = (ItemModel) this.items.get(position);
                imageViewHolder.binding.label.setText(itemModel.name);
                // Both branches set every property they touch, so a recycled row never keeps the
                // other state: selected rows show the check and selected indicator with stroke
                // width 4, others show only the unselected indicator with stroke 0.
                if (this.selectedPosition == position) {
                    ColorOptionBinding colorOptionBinding = imageViewHolder.binding;
                    colorOptionBinding.selectedCheck.setVisibility(View.VISIBLE);
                    colorOptionBinding.cardView.setStrokeWidth(4);
                    colorOptionBinding.unselectedIndicator.setVisibility(View.GONE);
                    colorOptionBinding.selectedIndicator.setVisibility(View.VISIBLE);
                } else {
                    ColorOptionBinding colorOptionBinding2 = imageViewHolder.binding;
                    colorOptionBinding2.selectedIndicator.setVisibility(View.GONE);
                    colorOptionBinding2.selectedCheck.setVisibility(View.GONE);
                    colorOptionBinding2.unselectedIndicator.setVisibility(View.VISIBLE);
                    colorOptionBinding2.cardView.setStrokeWidth(0);
                }
                // Every row gets the same thumbnail bitmap, whatever its item.
                Glide.with(this.context).load(thumbnail).into(imageViewHolder.binding.thumbnail);
                return;
            default:
                ColorOptionViewHolder colorOptionViewHolder = (ColorOptionViewHolder) holder;
                // In mode 1 every item must be a ColorItem or this cast throws ClassCastException.
                ColorItem colorItem = (ColorItem) this.items.get(position);
                colorOptionViewHolder.binding.label.setText(colorItem.name);
                // Mode 1 marks selection by colour only: orange card and label when selected,
                // transparent card and gray label otherwise, each branch resetting both colours.
                if (this.selectedPosition == position) {
                    ColorOptionBinding colorOptionBinding3 = colorOptionViewHolder.binding;
                    colorOptionBinding3.cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.orange));
                    colorOptionBinding3.label.setTextColor(this.context.getResources().getColor(R.color.orange));
                } else {
                    ColorOptionBinding colorOptionBinding4 = colorOptionViewHolder.binding;
                    colorOptionBinding4.cardView.setCardBackgroundColor(this.context.getResources().getColor(android.R.color.transparent));
                    colorOptionBinding4.label.setTextColor(this.context.getResources().getColor(R.color.colorGray));
                }
                Glide.with(this.context).load(thumbnail).into(colorOptionViewHolder.binding.thumbnail);
                return;
        }
    }
}
