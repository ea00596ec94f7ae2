/*
 * Passes the root view and VIEW_IDS to BindingBase.mapBindings, casts slots of the returned
 * 19-slot array to the types the CropBinding constructor expects and hands 16 of them over. After
 * construction the binding marks itself dirty and requests a rebind; invalidateAll and
 * hasPendingBindings then write and read the same mDirtyFlags field under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.slider.Slider;

import databinding.BindingBase;

public final class BrightnessDialogBinding extends CropBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        // Each entry pairs a key with the array slot it fills; the slots run 1 to 18, leaving slot
        // 0 for the root layout that the constructor tags.
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131363017, 1);
        viewIds.put(2131363028, 2);
        viewIds.put(2131363259, 3);
        viewIds.put(2131362296, 4);
        viewIds.put(2131363023, 5);
        viewIds.put(2131364364, 6);
        viewIds.put(2131363258, 7);
        viewIds.put(2131362295, 8);
        viewIds.put(2131363015, 9);
        viewIds.put(2131364362, 10);
        viewIds.put(2131363261, 11);
        viewIds.put(2131362299, 12);
        viewIds.put(2131363026, 13);
        viewIds.put(2131364368, 14);
        viewIds.put(2131363754, 15);
        viewIds.put(2131363752, 16);
        viewIds.put(2131363755, 17);
        viewIds.put(2131364378, 18);
    }

    public BrightnessDialogBinding(View view) {
        this(view, BindingBase.mapBindings(view, 19, VIEW_IDS));
    }

    private BrightnessDialogBinding(View view, Object[] boundViews) {
        // Argument order follows the CropBinding constructor, not slot order: the three CardViews
        // come from slots 8, 4 and 12 and the three Sliders from 16, 15 and 17. A slot holding a
        // view of another type makes its cast throw ClassCastException.
        super(view, (CardView) boundViews[8], (CardView) boundViews[4], (CardView) boundViews[12], (ImageView) boundViews[1], (ImageView) boundViews[2], (LinearLayout) boundViews[7], (LinearLayout) boundViews[3], (LinearLayout) boundViews[11], (Slider) boundViews[16], (Slider) boundViews[15], (Slider) boundViews[17], (TextView) boundViews[10], (TextView) boundViews[6], (TextView) boundViews[14], (TextView) boundViews[18]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag("layout/dialog_brightness_0");
        setRootTag(view);
        synchronized (this) {
            // The -1 written above is replaced by 1 inside the lock before requestRebind, so
            // hasPendingBindings reports true from here on.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0 means hasPendingBindings returns false until something sets the flag
            // again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // databinding.BindingBase
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
