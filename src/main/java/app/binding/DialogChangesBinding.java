/*
 * Binds the dialog_changes layout. The public constructor maps the root into a five-slot array,
 * and the private constructor passes slots 3 and 4 up as the two cards. It then tags the
 * LinearLayout in slot 0 with the layout's name string, sets the dirty flag and requests a rebind.
 * The flag is read and cleared only under this object's lock.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public final class DialogChangesBinding extends AbstractTwoCardBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131364382, 1);
        sViewIdMap.put(2131364366, 2);
        sViewIdMap.put(2131362227, 3);
        sViewIdMap.put(2131362237, 4);
    }

    public DialogChangesBinding(View root) {
        this(root, BindingBase.mapBindings(root, 5, sViewIdMap));
    }

    private DialogChangesBinding(View root, Object[] bindings) {
        // Slot 3 becomes the first card, which is also keepButton, and slot 4 the second, which is
        // also discardButton. Swapping the two would swap keep and discard without any cast
        // failing.
        super(root,
            (CardView) bindings[3],
            (CardView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag("layout/dialog_changes_0");
        setRootTag(root);
        // Written under the lock hasPendingBindings() and invalidateAll() use, so the long is never read half-written.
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
