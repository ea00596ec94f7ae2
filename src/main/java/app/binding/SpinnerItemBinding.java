/*
 * Binds a spinner row. The public constructor maps the root into a four-slot array. The private
 * constructor passes slot 1 as the image view, slot 0 as the LinearLayout container and slot 3 as
 * the spinner. It then clears the container's tag, tags the root, sets the dirty flag and requests
 * a rebind.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

public final class SpinnerItemBinding extends AbstractSpinnerBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131362262, 1);
        sViewIdMap.put(2131362553, 2);
        sViewIdMap.put(2131363909, 3);
    }

    public SpinnerItemBinding(View root) {
        this(root, BindingBase.mapBindings(root, 4, sViewIdMap));
    }

    private SpinnerItemBinding(View root, Object[] bindings) {
        super(root,
            (ImageView) bindings[1],
            (LinearLayout) bindings[0],
            (Spinner) bindings[3]);
        this.linearContainer.setTag(null);
        setRootTag(root);
        // Same lock as hasPendingBindings() and invalidateAll(), so the long write is never seen torn.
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
        // Once the flag is cleared, hasPendingBindings() returns false; only the constructor sets
        // the flag again in this class, so it stays false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
