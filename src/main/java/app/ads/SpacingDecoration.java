package app.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Adds the same spacing on every side of each item. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /** spacing applied on each side */
    public int spacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Replaces any offsets set above. Neighbours each add spacing, so 8 px gives 16 px between
        // items but only 8 px at the edges.
        rect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
