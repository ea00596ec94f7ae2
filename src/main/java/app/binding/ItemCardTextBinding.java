package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ItemCardTextBinding extends AbstractCardTextBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only slot 1 is mapped. Slot 0 is the card itself, so 2 slots are requested.
        sViewIdMap.put(2131364172, 1);
    }

    public ItemCardTextBinding(View root) {
        this(root, BindingBase.mapBindings(root, 2, sViewIdMap));
    }

    private ItemCardTextBinding(View root, Object[] bindings) {
        super(root,
            (MaterialCardView) bindings[0],
            (TextView) bindings[1]);
        this.card.setTag(null);
        setRootTag(root);
        // Same lock as hasPendingBindings() and invalidateAll(), so the 64-bit write is never seen half done.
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
