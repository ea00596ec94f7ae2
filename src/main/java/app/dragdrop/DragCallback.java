package app.dragdrop;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.ImageListAdapter;

/**
 * Lets the selected images be reordered by dragging. fromPosition and toPosition are -1 while no
 * drag is in progress.
 */
public final class DragCallback extends ItemTouchHelper.Callback {
    public int fromPosition = -1;
    public int toPosition = -1;
    public ImageListAdapter adapter;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int start = from.getBindingAdapterPosition();
        int end = to.getBindingAdapterPosition();
        if (fromPosition == -1) {
            fromPosition = start;
        }
        toPosition = end;
        // The item moves from start to end and those between shift by one, as the grid shows it.
        adapter.items.add(end, adapter.items.remove(start));
        adapter.notifyItemMoved(start, end);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        fromPosition = -1;
        toPosition = -1;
    }
}
