/*
 * Row view holder for the merge list that owns a HolderScope bound to the main dispatcher; the
 * page-count and thumbnail coroutines take the holder as their owner.
 */
package app.pdf;

import app.coroutines.HolderScope;

import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;

public final class PdfItemViewHolder extends RecyclerView.ViewHolder {
    public static final int POSITION_NONE = 0;
    public final HolderScope presenter;
    public PdfItemViewHolder(View view) {
        super(view);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.presenter = new HolderScope(Dispatchers.getMain());
    }
}
