/*
 * Maps the viewer layout's views. mapBindings fills a 16-slot array, and eight slots are passed in
 * order to AdBannerBinding: a frame, four CardViews, the banner ad view, an image view and an
 * EditText. The other eight, including the root RelativeLayout in slot 0, are only cast, so each
 * slot is read once. The constructor then clears the root tag, sets one pending bit and requests a
 * rebind.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;

/**
 * Binds the viewer screen layout. Every view slot is filled once, in the constructor, and then
 * handed to AdBannerBinding (the base ImageOcrActivity reads).
 */
public final class ViewerScreenBinding extends AdBannerBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Replaced by 1 in the constructor body, after the base constructor returns.
     */
    public long dirtyFlags = -1L;

    static {
        // Maps view IDs to their binding indices.
        viewIdIndex.put(2131362999, 1);
        viewIdIndex.put(2131364253, 2);
        viewIdIndex.put(2131364384, 3);
        viewIdIndex.put(2131362402, 4);
        viewIdIndex.put(2131363706, 5);
        viewIdIndex.put(2131362054, 6);
        viewIdIndex.put(2131362816, 7);
        viewIdIndex.put(2131363244, 8);
        viewIdIndex.put(2131363996, 9);
        viewIdIndex.put(2131362606, 10);
        viewIdIndex.put(2131363242, 11);
        viewIdIndex.put(2131362578, 12);
        viewIdIndex.put(2131362955, 13);
        viewIdIndex.put(2131361947, 14);
        viewIdIndex.put(2131362136, 15);
    }

    public ViewerScreenBinding(@NonNull View root) {
        // 16 is one more than the highest index in viewIdIndex, 15.
        this(root, BindingBase.mapBindings(root, 16, viewIdIndex));
    }

    private ViewerScreenBinding(View root, Object[] bindings) {
        // Four of the eight arguments are CardViews, from slots 6, 12, 5 and 9, so a swap among
        // them binds the wrong cards without any type error.
        super(root, 
            (FrameLayout) bindings[14],
            (CardView) bindings[6],
            (AperoBannerAdView) bindings[15],
            (CardView) bindings[12],
            (ImageView) bindings[1],
            (CardView) bindings[5],
            (CardView) bindings[9],
            (EditText) bindings[3]
        );
        
        // Views without a field in this binding are only type-checked.
        LinearLayout layoutHeader = (LinearLayout) bindings[4];
        ImageView btnHeaderBack = (ImageView) bindings[10];
        ImageView btnHeaderSearch = (ImageView) bindings[13];
        ImageView btnCloseSearch = (ImageView) bindings[7];
        TextView btnFavorite = (TextView) bindings[11];
        TextView btnFullScreen = (TextView) bindings[2];
        TextView btnPrintPDF = (TextView) bindings[8];
        // Slot 0 has no viewIdIndex entry; it is the root RelativeLayout whose tag is cleared
        // below.
        RelativeLayout vProgressContainer = (RelativeLayout) bindings[0];
        
        vProgressContainer.setTag(null);
        setRootTag(root);
        
        synchronized (this) {
            dirtyFlags = 1L;
        }
        
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // After this 0, hasPendingBindings reports false until a bit is set again.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the 1 the constructor leaves.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
