/*
 * Binds a progress screen with a banner ad for AbstractAdProgressBinding, whose static inflate
 * method uses the activity_doc_2_pdf layout. The public constructor fills an 11-slot array from
 * sViewIdMap. The private constructor casts seven slots to the parent's views, clears the slot-0
 * RelativeLayout's tag, tags the root, sets the dirty flag to 1 and requests a rebind. The dirty
 * flag is read and cleared under this object's lock.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemProgressBinding extends AbstractAdProgressBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131362131, 1);
        sViewIdMap.put(2131363313, 2);
        sViewIdMap.put(2131362923, 3);
        sViewIdMap.put(2131363764, 4);
        sViewIdMap.put(2131361953, 5);
        sViewIdMap.put(2131363464, 6);
        sViewIdMap.put(2131364347, 7);
        sViewIdMap.put(2131362577, 8);
        sViewIdMap.put(2131362140, 9);
        sViewIdMap.put(2131362136, 10);
    }

    public ItemProgressBinding(View root) {
        // The array size, 11, is the highest key index (10) plus slot 0.
        this(root, BindingBase.mapBindings(root, 11, sViewIdMap));
    }

    private ItemProgressBinding(View root, Object[] bindings) {
        // Slots go in the parent's parameter order: title 5, frame 9, banner 10, first text 3,
        // second text 6, progress 4, relative container 7. The two label TextViews (3 and 6) can
        // be swapped without any cast error.
        super(root,
            (TextView) bindings[5],
            (FrameLayout) bindings[9],
            (AperoBannerAdView) bindings[10],
            (TextView) bindings[3],
            (TextView) bindings[6],
            (LinearProgressIndicator) bindings[4],
            (RelativeLayout) bindings[7]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Written under the lock hasPendingBindings() and invalidateAll() take, so the long is never seen half-written.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // True while dirty flags are set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; once the constructor has run, the flag is 1
            // until invalidateAll sets it to 0.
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
