/*
 * Binds a crop screen made of a toolbar, a crop image view, three material cards and a
 * LinearLayout. The public constructor gathers the root's views into a 13-slot array keyed by
 * sViewIdMap. The private constructor casts six slots into CropToolbarBinding, clears the row's
 * tag, tags the root, sets the dirty flag to 1 and requests a rebind.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCropBinding extends CropToolbarBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131362072, 1);
        sViewIdMap.put(2131364286, 2);
        sViewIdMap.put(2131363298, 3);
        sViewIdMap.put(2131363169, 4);
        sViewIdMap.put(2131363749, 5);
        sViewIdMap.put(2131363264, 6);
        sViewIdMap.put(2131363263, 7);
        sViewIdMap.put(2131363265, 8);
        sViewIdMap.put(2131363256, 9);
        sViewIdMap.put(2131363159, 10);
        sViewIdMap.put(2131363811, 11);
        sViewIdMap.put(2131362140, 12);
    }

    public ActivityCropBinding(View root) {
        // The array has 13 slots: indices 1 through 12 are keyed in sViewIdMap, and index 0 is not
        // listed there.
        this(root, BindingBase.mapBindings(root, 13, sViewIdMap));
    }

    private ActivityCropBinding(View root, Object[] bindings) {
        // The slots (10, 4, 7, 8, 0, 2) must follow the parameter order of the CropToolbarBinding
        // constructor. A mismatch fails the cast with ClassCastException at run time, or quietly
        // binds the wrong view when the types agree, as with the three cards.
        super(root,
            (MaterialCardView) bindings[10],
            (CropImageView) bindings[4],
            (MaterialCardView) bindings[7],
            (MaterialCardView) bindings[8],
            (LinearLayout) bindings[0],
            (MaterialToolbar) bindings[2]);
        this.buttonRow.setTag(null);
        setRootTag(root);
        // Written under the same lock hasPendingBindings() and invalidateAll() take, so no reader sees a half-written long.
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
