/*
 * Binds a screen built on a RelativeLayout container that holds thirteen image views and two frame
 * layouts. The public constructor maps the root into a 38-slot array keyed by sViewIdMap. The
 * private constructor passes sixteen of those views up to AbstractFillDocumentBinding. It then
 * clears the container's tag, tags the root, sets the dirty flag to 1 and requests a rebind; the
 * flag is later read and cleared under this object's lock.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class FillDocumentBinding extends AbstractFillDocumentBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * The field still reads 0 while the super constructor runs, because its -1L initializer
     * applies only after super returns.
     */
    public long mDirtyFlags = -1L;

    static {
        // The keys map to indices 1 through 37 with no gaps, so the array built below needs 38
        // slots, counting index 0.
        sViewIdMap.put(2131362919, 1);
        sViewIdMap.put(2131362221, 2);
        sViewIdMap.put(2131363531, 3);
        sViewIdMap.put(2131362234, 4);
        sViewIdMap.put(2131363747, 5);
        sViewIdMap.put(2131364022, 6);
        sViewIdMap.put(2131363914, 7);
        sViewIdMap.put(2131364015, 8);
        sViewIdMap.put(2131364014, 9);
        sViewIdMap.put(2131364017, 10);
        sViewIdMap.put(2131362862, 11);
        sViewIdMap.put(2131363830, 12);
        sViewIdMap.put(2131363833, 13);
        sViewIdMap.put(2131364444, 14);
        sViewIdMap.put(2131362909, 15);
        sViewIdMap.put(2131362900, 16);
        sViewIdMap.put(2131364412, 17);
        sViewIdMap.put(2131363653, 18);
        sViewIdMap.put(2131363654, 19);
        sViewIdMap.put(2131364343, 20);
        sViewIdMap.put(2131363941, 21);
        sViewIdMap.put(2131364028, 22);
        sViewIdMap.put(2131362611, 23);
        sViewIdMap.put(2131362614, 24);
        sViewIdMap.put(2131362603, 25);
        sViewIdMap.put(2131362604, 26);
        sViewIdMap.put(2131362605, 27);
        sViewIdMap.put(2131362601, 28);
        sViewIdMap.put(2131362598, 29);
        sViewIdMap.put(2131362600, 30);
        sViewIdMap.put(2131362602, 31);
        sViewIdMap.put(2131362612, 32);
        sViewIdMap.put(2131362607, 33);
        sViewIdMap.put(2131362613, 34);
        sViewIdMap.put(2131364429, 35);
        sViewIdMap.put(2131363312, 36);
        sViewIdMap.put(2131362140, 37);
    }

    public FillDocumentBinding(View root) {
        this(root, BindingBase.mapBindings(root, 38, sViewIdMap));
    }

    private FillDocumentBinding(View root, Object[] bindings) {
        // The slot order is not sequential: after the container, the twelve ImageViews come from
        // slots 29, 30, 28, 31, 25, 26, 27, 33, 23, 32, 34 and 24, in that order to line up with
        // the parent's parameters. Swapping two of them raises no cast error, because they share a
        // type.
        super(root,
            (ImageView) bindings[2],
            (RelativeLayout) bindings[0],
            (ImageView) bindings[29],
            (ImageView) bindings[30],
            (ImageView) bindings[28],
            (ImageView) bindings[31],
            (ImageView) bindings[25],
            (ImageView) bindings[26],
            (ImageView) bindings[27],
            (ImageView) bindings[33],
            (ImageView) bindings[23],
            (ImageView) bindings[32],
            (ImageView) bindings[34],
            (ImageView) bindings[24],
            (FrameLayout) bindings[11],
            (FrameLayout) bindings[16]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Same lock as hasPendingBindings() and invalidateAll(), so the long write is never seen torn.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the flag is set to 1, so hasPendingBindings() already reports true when the
        // rebind is requested.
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
