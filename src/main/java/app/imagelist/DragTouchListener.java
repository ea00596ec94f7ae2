package app.imagelist;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Starts an item drag as soon as the drag handle gets ACTION_DOWN.
 */
public final class DragTouchListener implements View.OnTouchListener {

    public final ImageListAdapter adapter;
    public final ImageViewHolder holder;

    public DragTouchListener(ImageViewHolder holder, ImageListAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;

    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        if(action == MotionEvent.ACTION_DOWN) {
            // adapter.source holds the list's ItemTouchHelper (TaggedCallback sets it); startDrag
            // checks the drag flags and the holder's parent, and logs when either refuses.
            RecyclerView.ViewHolder h = holder;
            ((ItemTouchHelper) adapter.source).startDrag(h);
            // Returns false, so the event is not consumed here.
            return false;
        }
        return false;
    }
}
