/*
 * Binds a bottom-navigation screen. The public constructor collects the root's views into a
 * two-slot array keyed by sViewIdMap. The private constructor casts slot 1 to the bar and slot 0
 * to the container, clears the container's tag, tags the root, sets the dirty flag and requests a
 * rebind. hasPendingBindings and invalidateAll then read and clear that flag under this object's
 * lock.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityBottomNavBinding extends AbstractBottomNavBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * The -1L initializer runs only after the super constructor returns, so while super(...) runs
     * this field still reads 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131362184, 1);
    }

    public ActivityBottomNavBinding(View root) {
        this(root, BindingBase.mapBindings(root, 2, sViewIdMap));
    }

    private ActivityBottomNavBinding(View root, Object[] bindings) {
        super(root,
            (BottomNavigationView) bindings[1],
            (RelativeLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        // Locked like hasPendingBindings() and invalidateAll(), so the 64-bit write is never seen half done.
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
