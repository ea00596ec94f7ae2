/*
 * Holds one swash preview card. It uses the binding's root as the item view and keeps its
 * previewText, so binding and click code reach both without new view lookups.
 */
package app.mellafen.sheets;

import app.binding.AbstractCardTextBinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {

	public final TextView textView;
	public final AbstractCardTextBinding binding;

	public PreviewViewHolder(AbstractCardTextBinding abstractCardTextBinding) {
		super(abstractCardTextBinding.root);
		this.textView = abstractCardTextBinding.previewText;
		this.binding = abstractCardTextBinding;
	}
}
