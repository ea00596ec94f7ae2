/*
 * Wraps a view tree in a binding for ToolbarBaseBinding. sViewIdIndex maps twenty-two ids to slots
 * 1 to 22, mapBindings fills a 23-slot array, and five slots become the base's app bar, title, two
 * frames and toolbar. After the super call the constructor clears the slot-0 view's tag, tags the
 * root, sets mDirtyFlags to 1 and calls requestRebind(). Pending state lives only in mDirtyFlags,
 * guarded by the instance lock in both invalidateAll() and hasPendingBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.BindingBase;

public final class StickerEditorBinding extends ToolbarBaseBinding {

    // view id -> index in the bound views array
    public static final SparseIntArray sViewIdIndex;
    public long mDirtyFlags = -1L;

    static {
        // Each of slots 1 to 22 gets exactly one id.
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(2131362079, 1);
        sViewIdIndex.put(2131364298, 2);
        sViewIdIndex.put(2131362140, 3);
        sViewIdIndex.put(2131362136, 4);
        sViewIdIndex.put(2131364024, 5);
        sViewIdIndex.put(2131363669, 6);
        sViewIdIndex.put(2131364127, 7);
        sViewIdIndex.put(2131362122, 8);
        sViewIdIndex.put(2131364399, 9);
        sViewIdIndex.put(2131363823, 10);
        sViewIdIndex.put(2131364190, 11);
        sViewIdIndex.put(2131364030, 12);
        sViewIdIndex.put(2131364033, 13);
        sViewIdIndex.put(2131363554, 14);
        sViewIdIndex.put(2131364028, 15);
        sViewIdIndex.put(2131363116, 16);
        sViewIdIndex.put(2131363107, 17);
        sViewIdIndex.put(2131363108, 18);
        sViewIdIndex.put(2131363117, 19);
        sViewIdIndex.put(2131363115, 20);
        sViewIdIndex.put(2131363119, 21);
        sViewIdIndex.put(2131363556, 22);
    }

    public StickerEditorBinding(@NonNull View root) {
        // 23 leaves room for slot 22, the highest index in the map, while the constructor reads no
        // slot above 13.
        this(root, BindingBase.mapBindings(root, 23, sViewIdIndex));
    }

    private StickerEditorBinding(
            View root,
            Object[] args) {
        // Slots 1, 8, 3, 13 and 2 go to appBar, titleText, contentFrame, footerFrame and toolbar.
        // This follows ToolbarBaseBinding's parameter order, not its field order.
        super(
                root,
                (AppBarLayout) args[1],
                (TextView) args[8],
                (FrameLayout) args[3],
                (FrameLayout) args[13],
                (MaterialToolbar) args[2]);
        ((RelativeLayout) args[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Stays nonzero until invalidateAll() clears it. hasPendingBindings() reads the value under the same lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Writes 0 under the lock; the constructor body is the only other write of a value in this
     * class.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero value, including the initial -1, makes this return true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
