package app.scan2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final ReorderableAdapter adapter;

    public ItemMoveCallback(SelectedPicturesAdapter selectedPicturesAdapter) {
        this.adapter = selectedPicturesAdapter;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The row whose adapter position equals the last item index gets no drag flags. Other
        // rows may drag in all four directions (15). No row can be swiped.
        return ItemTouchHelper.Callback.makeMovementFlags(viewHolder.getAdapterPosition() == ((SelectedPicturesAdapter) this.adapter).items.size() - 1 ? 0 : 15, 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int layoutPosition = viewHolder.getLayoutPosition();
        int layoutPosition2 = target.getLayoutPosition();
        SelectedPicturesAdapter selectedPicturesAdapter = (SelectedPicturesAdapter) this.adapter;
        // Dropping onto the last item only notifies nothing. Otherwise items is reordered and the
        // move is notified. Returns true either way.
        if (layoutPosition2 + 1 != selectedPicturesAdapter.items.size()) {
            selectedPicturesAdapter.items.add(layoutPosition2, selectedPicturesAdapter.items.remove(layoutPosition));
            selectedPicturesAdapter.notifyItemMoved(layoutPosition, layoutPosition2);
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Removes the entry from items before notifying, so the adapter count already matches when
        // the view updates.
        int adapterPosition = viewHolder.getAdapterPosition();
        SelectedPicturesAdapter selectedPicturesAdapter = (SelectedPicturesAdapter) this.adapter;
        selectedPicturesAdapter.items.remove(adapterPosition);
        selectedPicturesAdapter.notifyItemRemoved(adapterPosition);
    }
}
