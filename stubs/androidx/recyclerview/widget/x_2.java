/*
 * ItemTouchHelper.Callback under the name app.imagelist.DragTouchListener gives it (that listener is
 * ItemTouchHelper.startDrag inlined): d = getMovementFlags, b = the callback's conversion of
 * start/end flags into left/right for a layout direction (an instance method there, static here).
 */
package androidx.recyclerview.widget;

import android.view.View;

public abstract class x_2 extends ItemTouchHelper.Callback {
    private static final int RELATIVE_DIR_FLAGS = (ItemTouchHelper.START | ItemTouchHelper.END)
            | ((ItemTouchHelper.START | ItemTouchHelper.END) << 8)
            | ((ItemTouchHelper.START | ItemTouchHelper.END) << 16);

    public final int d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags(recyclerView, viewHolder);
    }

    public static int b(int flags, int layoutDirection) {
        int masked = flags & RELATIVE_DIR_FLAGS;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            return flags | (masked >> 2);
        }
        flags |= (masked >> 1) & ~RELATIVE_DIR_FLAGS;
        return flags | (((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2);
    }
}
