package app.binding;

import databinding.BindingBase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewItemBinding extends AbstractRecyclerBinding {
    public long mDirtyFlags = -1L;

    public RecyclerViewItemBinding(View root) {
        // A count of 1 with no map means only slot 0 is read. It must be a RecyclerView or the
        // cast throws.
        super(root,
            (RecyclerView) BindingBase.mapBindings(root, 1, null)[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Same lock as hasPendingBindings() and invalidateAll(), so the long is never read half-written.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // True while dirty flags are set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Clears the dirty flags.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
