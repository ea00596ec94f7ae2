/*
 * Binds the ad-and-toolbar screen layout. The public constructor maps the view tree into a 19-slot
 * array using the id table, and the private constructor casts each slot to its widget type and
 * hands it to the screen binding base. Construction then marks a pending rebind and requests one.
 * Nothing is bound, so the flags are the only state: invalidateAll zeroes them and
 * hasPendingBindings reports whether they are non-zero.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.raed.rasmview.RasmView;

public final class AdToolbarScreenBinding extends AbstractScreenBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362079, 1);
    sViewsWithIds.put(2131364298, 2);
    sViewsWithIds.put(2131362140, 3);
    sViewsWithIds.put(2131362136, 4);
    sViewsWithIds.put(2131363784, 5);
    sViewsWithIds.put(2131362255, 6);
    sViewsWithIds.put(2131362253, 7);
    sViewsWithIds.put(2131363554, 8);
    sViewsWithIds.put(2131364028, 9);
    sViewsWithIds.put(2131363122, 10);
    sViewsWithIds.put(2131362251, 11);
    sViewsWithIds.put(2131363113, 12);
    sViewsWithIds.put(2131362211, 13);
    sViewsWithIds.put(2131362247, 14);
    sViewsWithIds.put(2131363109, 15);
    sViewsWithIds.put(2131363107, 16);
    sViewsWithIds.put(2131363106, 17);
    sViewsWithIds.put(2131363115, 18);
  }

  public AdToolbarScreenBinding(@NonNull View root) {
    // A size of 19 covers indexes 0 through 18. The highest index in sViewsWithIds is 18, and
    // index 0 has no id entry.
    this(root, BindingBase.mapBindings(root, 19, sViewsWithIds));
  }
  private AdToolbarScreenBinding(View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; for example slots
    // 14, 11, 7 and 6 go in that order to the four buttons. Swapping two slots of the same type
    // would still compile but would wire the wrong view.
    super(root
        , (AppBarLayout) bindings[1]
        , (FrameLayout) bindings[3]
        , (AperoBannerAdView) bindings[4]
        , (MaterialButton) bindings[14]
        , (MaterialButton) bindings[11]
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[6]
        , (ImageView) bindings[17]
        , (ImageView) bindings[16]
        , (ImageView) bindings[15]
        , (ImageView) bindings[12]
        , (ImageView) bindings[18]
        , (ImageView) bindings[10]
        , (RasmView) bindings[5]
        , (MaterialToolbar) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Written under the same lock that hasPendingBindings reads under, so it returns true
        // until invalidateAll runs.
        mDirtyFlags = 0x1L;
    }
    // Called after the flags are set, so any check made during the rebind already sees a pending
    // state.
    requestRebind();
  }

  // Nothing is bound; only clears the dirty flags.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until something sets the flags again.
      mDirtyFlags = 0;
    }
  }

  // Reports whether a rebind is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
