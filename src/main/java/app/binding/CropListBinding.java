/*
 * Concrete binding for a layout with a LinearLayout root: 18 keys map to slots 1 to 18 of a
 * 19-slot array from BindingBase.mapBindings, and six slots, including the root at slot 0, go to
 * BaseCropListBinding. As in the other bindings here, the constructor leaves the dirty flag at 1
 * and calls requestRebind. invalidateAll and hasPendingBindings then share that flag under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class CropListBinding extends BaseCropListBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131363143, 1);
        viewIds.put(2131363142, 2);
        viewIds.put(2131363158, 3);
        viewIds.put(2131363156, 4);
        viewIds.put(2131363298, 5);
        viewIds.put(2131363169, 6);
        viewIds.put(2131363326, 7);
        viewIds.put(2131363960, 8);
        viewIds.put(2131363349, 9);
        viewIds.put(2131363334, 10);
        viewIds.put(2131363749, 11);
        viewIds.put(2131363264, 12);
        viewIds.put(2131363263, 13);
        viewIds.put(2131363265, 14);
        viewIds.put(2131363256, 15);
        viewIds.put(2131363159, 16);
        viewIds.put(2131363811, 17);
        viewIds.put(2131362140, 18);
    }

    public CropListBinding(View view) {
        this(view, BindingBase.mapBindings(view, 19, VIEW_IDS));
    }

    private CropListBinding(View view, Object[] boundViews) {
        // Unlike the others, the root in slot 0 is handed to the base class, as its last argument.
        // The three cards come from slots 15, 13 and 14, then the ProgressBar from 11 and the
        // RecyclerView from 17.
        super(view, (MaterialCardView) boundViews[15], (MaterialCardView) boundViews[13], (MaterialCardView) boundViews[14], (ProgressBar) boundViews[11], (RecyclerView) boundViews[17], (LinearLayout) boundViews[0]);
        this.mDirtyFlags = -1L;
        // Clears the tag through the inherited rootLayout field rather than a local cast, which
        // works only because super has already run.
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // databinding.BindingBase
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
