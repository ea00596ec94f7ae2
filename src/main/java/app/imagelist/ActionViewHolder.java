/*
 * Holds one card row of a PdfPagesAdapter list. It binds the row view once and sends taps on the
 * card to SelectItemClickListener, which reports the row's position to the adapter's owner.
 */
package app.imagelist;

import app.binding.ItemCardImageBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.handlers.PdfPagesAdapter;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final PdfPagesAdapter adapter;
    public final ItemCardImageBinding binding;

    public ActionViewHolder(PdfPagesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = (ItemCardImageBinding) databinding.LayoutBindingInflater.bind(itemView);
        // The listener is set on cardView rather than on the whole row, so only taps that land on
        // the card select the row.
        this.binding.cardView.setOnClickListener(new SelectItemClickListener(this));
    }
}
