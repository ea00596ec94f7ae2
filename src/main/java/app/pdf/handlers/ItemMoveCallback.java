/*
 * Drag-to-reorder callback for ItemTouchHelper lists, with behavior chosen by the mode field. In
 * modes 0 and 1 it reorders the backing list of CropOrganizePDFActivity or OrganizePDFActivity
 * directly and then notifies that activity's adapter of the move. In any other mode it passes each
 * move to the owner as an ImageReorderListener. Only mode 2 changes the movement flags, enables
 * long-press drag and lifts the dragged view while it moves. No constructor enables swiping.
 */
package app.pdf.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.pdfpages.ImageReorderListener;
import app.pdfpages.ItemMoveListener;
import app.receiver.ActivityHolder;
import androidx.core.view.ViewCompat;

import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMoveCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * 0 casts the owner to CropOrganizePDFActivity in onMove, 1 to OrganizePDFActivity, and any
     * other value to ImageReorderListener; only 2 also alters flags and appearance.
     */
    public final int mode;

    /**
     * Held as Object because its type depends on mode; the casts in onMove assume it matches.
     */
    public final Object owner;

    public ItemMoveCallback(ItemMoveListener itemMoveListener) {
        // 12 is LEFT plus RIGHT (4+8) as default drag directions with no swipe, but mode 2
        // replaces the flags in getMovementFlags anyway.
        super(12, 0);
        this.mode = 2;
        this.owner = itemMoveListener;
    }

    @Override // ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch (this.mode) {
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Restores the alpha and elevation that j sets when mode 2 starts a drag; both
                // values must stay paired with those in onSelectedChanged.
                super.clearView(recyclerView, viewHolder);
                View view = viewHolder.itemView;
                view.setAlpha(1.0f);
                ViewCompat.setElevation(view, 0.0f);
                return;
            default:
                super.clearView(recyclerView, viewHolder);
                return;
        }
    }

    @Override // ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch (this.mode) {
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // 63 sets the UP, DOWN, LEFT, RIGHT, START and END bits (1+2+4+8+16+32) for
                // dragging, with no swipe directions.
                return makeMovementFlags(63, 0);
            default:
                // Other modes return the drag and swipe directions passed to the SimpleCallback
                // constructor.
                return makeMovementFlags(getDragDirs(recyclerView, viewHolder), getSwipeDirs(recyclerView, viewHolder));
        }
    }

    @Override // ItemTouchHelper.Callback
    public boolean isLongPressDragEnabled() {
        switch (this.mode) {
            case 2:
                // Mode 2 always allows a long press to start a drag; other modes keep the base
                // class behavior.
                return true;
            default:
                return super.isLongPressDragEnabled();
        }
    }

    @Override // ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int i = this.mode;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Layout positions are what the user sees on screen, which can differ from adapter
                // positions while updates are pending.
                int adapterPosition = viewHolder.getLayoutPosition();
                int adapterPosition2 = target.getLayoutPosition();
                CropOrganizePDFActivity cropOrganizePDFActivity = (CropOrganizePDFActivity) obj;
                ArrayList arrayList = (ArrayList) cropOrganizePDFActivity.pagesAdapter.items;
                // Removes the target's item and reinserts it at the dragged item's index. Example:
                // items [A,B,C], dragging index 0 onto 1 removes B and inserts it at 0, giving
                // [B,A,C], which matches notifyItemMoved(1, 0).
                arrayList.add(adapterPosition, arrayList.remove(adapterPosition2));
                RecyclerView.Adapter adapter = cropOrganizePDFActivity.pagesAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyItemMoved(adapterPosition2, adapterPosition);
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                int adapterPosition3 = viewHolder.getLayoutPosition();
                int adapterPosition4 = target.getLayoutPosition();
                OrganizePDFActivity organizePDFActivity = (OrganizePDFActivity) obj;
                ArrayList arrayList2 = organizePDFActivity.pendingFiles;
                // Same remove-and-insert as mode 0, here on pendingFiles, followed by a
                // notification to the activity's pagesAdapter.
                arrayList2.add(adapterPosition3, arrayList2.remove(adapterPosition4));
                RecyclerView.Adapter adapter2 = organizePDFActivity.pagesAdapter;
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyItemMoved(adapterPosition4, adapterPosition3);
                return true;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                ((ImageReorderListener) obj).onItemMove(viewHolder.getLayoutPosition(), target.getLayoutPosition());
                return true;
        }
    }

    @Override // ItemTouchHelper.Callback
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 2:
                // Only state 2 lifts the item: half alpha and elevation 10. clearView undoes both.
                if (i == 2) {
                    if (viewHolder != null) {
                        viewHolder.itemView.setAlpha(0.5f);
                    }
                    // The earlier null test only guards the alpha change; a null holder in the
                    // drag state still throws at this assertion.
                    Intrinsics.checkNotNull(viewHolder);
                    View view = viewHolder.itemView;
                    ViewCompat.setElevation(view, 10.0f);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Every constructor passes 0 swipe directions and mode 2 returns no swipe flags, so this
        // only performs the null check.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
        }
    }

    /**
     * 15 sets UP, DOWN, LEFT and RIGHT (1+2+4+8) as drag directions with no swipe; the caller's
     * mode must match the holder's type because onMove casts by it.
     */
    public ItemMoveCallback(ActivityHolder activityHolder, int i) {
        super(15, 0);
        this.mode = i;
        this.owner = activityHolder;
    }
}
