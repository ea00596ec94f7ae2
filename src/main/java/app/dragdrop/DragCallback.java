package app.dragdrop;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.ImageListAdapter;

import java.util.Collections;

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
        Collections.swap(adapter.items, start, end);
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
