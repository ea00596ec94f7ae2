/*
 * Concrete binding for a layout with a RelativeLayout root: 21 keys fill slots 1 to 21 of a
 * 22-slot array from BindingBase.mapBindings. Of those slots, 17 are cast to cards, an image, a
 * Lottie animation, text views and check boxes and go to BaseSelectableItemBinding. The
 * constructor ends with the dirty flag at 1 and a requestRebind call; invalidateAll and
 * hasPendingBindings share that flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

public final class SelectableItemBinding extends BaseSelectableItemBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131362064, 1);
        viewIds.put(2131362347, 2);
        viewIds.put(2131363864, 3);
        viewIds.put(2131363730, 4);
        viewIds.put(2131363729, 5);
        viewIds.put(2131362306, 6);
        viewIds.put(2131363489, 7);
        viewIds.put(2131363487, 8);
        viewIds.put(2131363488, 9);
        viewIds.put(2131362304, 10);
        viewIds.put(2131362913, 11);
        viewIds.put(2131362912, 12);
        viewIds.put(2131364038, 13);
        viewIds.put(2131362310, 14);
        viewIds.put(2131364483, 15);
        viewIds.put(2131364481, 16);
        viewIds.put(2131364482, 17);
        viewIds.put(2131362305, 18);
        viewIds.put(2131363254, 19);
        viewIds.put(2131363253, 20);
        viewIds.put(2131362889, 21);
    }

    public SelectableItemBinding(View view) {
        this(view, BindingBase.mapBindings(view, 22, VIEW_IDS));
    }

    private SelectableItemBinding(View view, Object[] boundViews) {
        // Parameter order jumps across slots: the cards come from 10, 18, 6 and 14, the image from
        // 2 and the animation from 21, and after that text views and check boxes alternate, with
        // the check boxes from 20, 8, 13 and 16. Since CheckBox is a subclass of TextView, a check
        // box placed in a TextView position passes its cast without error.
        super(view, (MaterialCardView) boundViews[10], (MaterialCardView) boundViews[18], (MaterialCardView) boundViews[6], (MaterialCardView) boundViews[14], (ImageView) boundViews[2], (LottieAnimationView) boundViews[21], (TextView) boundViews[11], (CheckBox) boundViews[20], (TextView) boundViews[19], (CheckBox) boundViews[8], (TextView) boundViews[7], (TextView) boundViews[5], (TextView) boundViews[4], (TextView) boundViews[3], (CheckBox) boundViews[13], (CheckBox) boundViews[16], (TextView) boundViews[15]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // databinding.BindingBase
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction the flag is 1, so this returns true until invalidateAll writes 0.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
