/*
 * Binds a shimmer placeholder list. mapBindings fills a 24-slot array, and thirteen slots go to
 * AbstractShimmerListBinding: mostly CardViews, plus a frame, a linear layout, a
 * ShimmerFrameLayout and an image view. The other eleven, including the root RelativeLayout in
 * slot 0, are only cast, so each slot is read once. The root tag is then cleared, one pending bit
 * set and a rebind requested.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding extends AbstractShimmerListBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * The constructor body overwrites this -1 with 1, so a finished object starts with exactly one
     * pending bit.
     */
    public long dirtyFlags = -1L;

    static {
        // Indices 1 to 23 each appear once; slot 0, the root, has no entry.
        viewIdIndex.put(2131361947, 1);
        viewIdIndex.put(2131362140, 2);
        viewIdIndex.put(2131362869, 3);
        viewIdIndex.put(2131362138, 4);
        viewIdIndex.put(2131362999, 5);
        viewIdIndex.put(2131363183, 6);
        viewIdIndex.put(2131362193, 7);
        viewIdIndex.put(2131363706, 8);
        viewIdIndex.put(2131364452, 9);
        viewIdIndex.put(2131364451, 10);
        viewIdIndex.put(2131363893, 11);
        viewIdIndex.put(2131363719, 12);
        viewIdIndex.put(2131363720, 13);
        viewIdIndex.put(2131363721, 14);
        viewIdIndex.put(2131362054, 15);
        viewIdIndex.put(2131362816, 16);
        viewIdIndex.put(2131363244, 17);
        viewIdIndex.put(2131364034, 18);
        viewIdIndex.put(2131362606, 19);
        viewIdIndex.put(2131363242, 20);
        viewIdIndex.put(2131364449, 21);
        viewIdIndex.put(2131362578, 22);
        viewIdIndex.put(2131362955, 23);
    }

    public ShimmerListBinding(@NonNull View root) {
        // 24 is the top index in viewIdIndex, 23, plus one.
        this(root, BindingBase.mapBindings(root, 24, viewIdIndex));
    }

    private ShimmerListBinding(View root, Object[] bindings) {
        // Nine of the thirteen arguments are CardViews, from slots 15, 22, 8, 12, 11, 18, 21, 10
        // and 9, so a reordering among them binds the wrong cards without any type error.
        super(root, 
            (CardView) bindings[15],
            (FrameLayout) bindings[4],
            (LinearLayout) bindings[2],
            (CardView) bindings[22],
            (ShimmerFrameLayout) bindings[3],
            (ImageView) bindings[5],
            (CardView) bindings[8],
            (CardView) bindings[12],
            (CardView) bindings[11],
            (CardView) bindings[18],
            (CardView) bindings[21],
            (CardView) bindings[10],
            (CardView) bindings[9]
        );
        
        // Views without a field in this binding are only type-checked.
        LinearLayout btnClear = (LinearLayout) bindings[1];
        HorizontalScrollView btnClose = (HorizontalScrollView) bindings[7];
        ImageView btnFavoriteImg = (ImageView) bindings[19];
        ImageView btnFullScreen = (ImageView) bindings[16];
        ImageView btnHeaderBack = (ImageView) bindings[23];
        LinearLayout btnShare = (LinearLayout) bindings[6];
        TextView ivEdit = (TextView) bindings[20];
        TextView ivPin = (TextView) bindings[17];
        ImageView ivRename = (ImageView) bindings[13];
        TextView ivShare = (TextView) bindings[14];
        // Slot 0 is read here only to reach the root RelativeLayout for the tag step below.
        RelativeLayout vProgressContainer = (RelativeLayout) bindings[0];
        
        // The root's tag is set to null first, then setRootTag(root) runs, in the same order as
        // the other mapped bindings.
        vProgressContainer.setTag(null);
        setRootTag(root);
        
        synchronized (this) {
            dirtyFlags = 1L;
        }
        
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Writing 0 leaves no bit set, so hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Both methods lock on this, so a reader never sees a half-written long.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
