/*
 * Wraps a view tree in a binding whose constructor finds child views by id and passes them to
 * GalleryBindingBase. sViewIdIndex gives each id an array slot, mapBindings fills a 19-slot array
 * from the root, and the private constructor casts the slots to view types. It then tags the root
 * layout, sets mDirtyFlags to 1 and calls requestRebind(). invalidateAll() and
 * hasPendingBindings() share mDirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class GalleryBinding extends GalleryBindingBase {

    // view id -> index in the bound views array
    public static final SparseIntArray sViewIdIndex;
    /**
     * Starts nonzero. The constructor sets it to 1, and only invalidateAll() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Filled once when the class loads, with eighteen distinct ids for slots 1 to 18; slot 0
        // never appears. SparseIntArray.put replaces the value for a key it already holds, so a
        // repeated id would keep only its last slot.
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(2131364286, 1);
        sViewIdIndex.put(2131363014, 2);
        sViewIdIndex.put(2131363012, 3);
        sViewIdIndex.put(2131364276, 4);
        sViewIdIndex.put(2131362868, 5);
        sViewIdIndex.put(2131362869, 6);
        sViewIdIndex.put(2131362140, 7);
        sViewIdIndex.put(2131363829, 8);
        sViewIdIndex.put(2131363264, 9);
        sViewIdIndex.put(2131362838, 10);
        sViewIdIndex.put(2131364425, 11);
        sViewIdIndex.put(2131363266, 12);
        sViewIdIndex.put(2131364365, 13);
        sViewIdIndex.put(2131363037, 14);
        sViewIdIndex.put(2131363809, 15);
        sViewIdIndex.put(2131363828, 16);
        sViewIdIndex.put(2131364426, 17);
        sViewIdIndex.put(2131363749, 18);
    }

    public GalleryBinding(@NonNull View root) {
        // The private constructor reads args[18], so the array needs at least 19 slots.
        this(root, BindingBase.mapBindings(root, 19, sViewIdIndex));
    }

    private GalleryBinding(
            View root,
            Object[] args) {
        // Arguments follow the base constructor's order, not slot order, so args[0] is the
        // thirteenth view passed. A view of another type at any slot makes its cast throw
        // ClassCastException.
        super(
                root,
                (FrameLayout) args[7],
                (TextView) args[10],
                (FrameLayout) args[5],
                (LinearLayout) args[3],
                (LottieAnimationView) args[2],
                (MaterialCardView) args[14],
                (LinearLayout) args[9],
                (LinearLayout) args[12],
                (ProgressBar) args[18],
                (RecyclerView) args[15],
                (MaterialCardView) args[16],
                (RelativeLayout) args[8],
                (RelativeLayout) args[0],
                (TextView) args[4],
                (MaterialToolbar) args[1],
                (TextView) args[13],
                (RecyclerView) args[11],
                (RecyclerView) args[17]);
        rootLayout.setTag("layout/activity_gallery_0");
        setRootTag(root);
        synchronized (this) {
            // Set before requestRebind() runs, so hasPendingBindings() reports true until invalidateAll() clears the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Writes under the lock because a plain long write in Java need not be atomic.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero value counts as pending. For example, 1 after construction gives true and 0
     * after invalidateAll() gives false.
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
