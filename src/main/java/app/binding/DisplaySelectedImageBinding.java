/*
 * Binds a list screen with a toolbar, a title, a recycler list, an animation view, a progress bar
 * and a banner ad. The public constructor fills a nine-slot array using sViewIdMap. The private
 * constructor casts eight slots into AbstractBannerListBinding, tags the container in slot 0 with
 * the activity_display_selected_image_0 string, sets the dirty flag to 1 and requests a rebind.
 * hasPendingBindings and invalidateAll share that flag under this object's lock.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

public final class DisplaySelectedImageBinding extends AbstractBannerListBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131362079, 1);
        sViewIdMap.put(2131364291, 2);
        sViewIdMap.put(2131363014, 3);
        sViewIdMap.put(2131364276, 4);
        sViewIdMap.put(2131362868, 5);
        sViewIdMap.put(2131362137, 6);
        sViewIdMap.put(2131363008, 7);
        sViewIdMap.put(2131363749, 8);
    }

    public DisplaySelectedImageBinding(View root) {
        this(root, BindingBase.mapBindings(root, 9, sViewIdMap));
    }

    private DisplaySelectedImageBinding(View root, Object[] bindings) {
        // The slots follow the parent's parameter order: banner 6, container 0, frame 5, list 7,
        // animation 3, progress 8, title 4, toolbar 2. Because the parent stores the container and
        // the progress bar under two names each, slots 0 and 8 can be reached through both names.
        super(root,
            (AperoBannerAdView) bindings[6],
            (RelativeLayout) bindings[0],
            (FrameLayout) bindings[5],
            (RecyclerView) bindings[7],
            (LottieAnimationView) bindings[3],
            (ProgressBar) bindings[8],
            (TextView) bindings[4],
            (MaterialToolbar) bindings[2]);
        this.container.setTag("layout/activity_display_selected_image_0");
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
