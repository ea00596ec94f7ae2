package app.imagelist;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.A_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import v0.O_2;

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
            // adapter.source must already hold an A_2 when the handle is touched, or these casts
            // fail.
            x_2 m = ((A_2) adapter.source).m;
            RecyclerView r = ((A_2) adapter.source).r;
            RecyclerView.ViewHolder h = holder;
            int f= m.d(r, h);
            // starts a drag of this item, checking the drag flags first
            if(!((x_2.b(f, O_2.d(r)) & 0xff0000) != 0)) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if(h.itemView.getParent() != ((A_2) adapter.source).r) {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");

            } else {
                // Any earlier VelocityTracker is recycled before a new one is obtained. h and i
                // are reset to 0 before r starts with state 2.
                if(((A_2) adapter.source).t != null) {
                    ((A_2) adapter.source).t.recycle();
                }
                ((A_2) adapter.source).t = VelocityTracker.obtain();
                ((A_2) adapter.source).h = 0f;
                ((A_2) adapter.source).i = 0f;
                ((A_2) adapter.source).r(h, 2);
            }
            // Returns false, so the event is not consumed here.
            return false;
        }
        return false;
    }
}
