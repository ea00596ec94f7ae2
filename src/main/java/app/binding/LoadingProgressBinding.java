/*
 * Binds a loading screen. mapBindings fills a 15-slot array, and ten slots go to
 * AbstractLoadingBinding as typed views: text views, frames, a banner ad view, a Lottie animation,
 * a linear progress indicator and a RelativeLayout. The remaining five, including the root
 * RelativeLayout in slot 0, are only cast. The constructor then clears the root tag, marks one
 * pending bit and asks for a rebind.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LoadingProgressBinding extends AbstractLoadingBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Holds -1 only between the base constructor and the body's assignment of 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131362131, 1);
        viewIdIndex.put(2131363313, 2);
        viewIdIndex.put(2131362923, 3);
        viewIdIndex.put(2131363764, 4);
        viewIdIndex.put(2131361953, 5);
        viewIdIndex.put(2131363464, 6);
        viewIdIndex.put(2131362273, 7);
        viewIdIndex.put(2131364349, 8);
        viewIdIndex.put(2131363634, 9);
        viewIdIndex.put(2131364347, 10);
        viewIdIndex.put(2131362577, 11);
        viewIdIndex.put(2131362161, 12);
        viewIdIndex.put(2131362140, 13);
        viewIdIndex.put(2131362136, 14);
    }

    public LoadingProgressBinding(@NonNull View root) {
        // 15 covers slot 0 plus the 14 indices listed in viewIdIndex.
        this(root, BindingBase.mapBindings(root, 15, viewIdIndex));
    }

    private LoadingProgressBinding(View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters; the TextViews from
        // slots 5, 11, 3 and 6 share a type, so a swap among them would bind the wrong text views
        // without a type error.
        super(root, 
            (TextView) bindings[5],
            (FrameLayout) bindings[13],
            (AperoBannerAdView) bindings[14],
            (FrameLayout) bindings[12],
            (TextView) bindings[11],
            (TextView) bindings[3],
            (LottieAnimationView) bindings[2],
            (TextView) bindings[6],
            (LinearProgressIndicator) bindings[4],
            (RelativeLayout) bindings[10]
        );
        
        // Views without a field in this binding are only type-checked.
        ImageView imageView = (ImageView) bindings[1];
        RelativeLayout innerLayout = (RelativeLayout) bindings[7];
        TextView statusText = (TextView) bindings[9];
        RelativeLayout bottomLayout = (RelativeLayout) bindings[8];
        // Slot 0 has no entry in viewIdIndex; it is the view whose tag is cleared next.
        RelativeLayout vProgressContainer = (RelativeLayout) bindings[0];
        
        // The tag is cleared before setRootTag(root) runs.
        vProgressContainer.setTag(null);
        setRootTag(root);
        
        synchronized (this) {
            dirtyFlags = 1L;
        }
        
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
