/*
 * Binds a radio-option layout. The view tree is mapped into a 7-slot array using the id table, the
 * slots are cast and passed to the radio-option base, and construction then marks a pending rebind
 * and requests one. Since nothing is bound, invalidateAll only zeroes the flags and
 * hasPendingBindings checks whether they are non-zero.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class RadioOptionBinding extends AbstractRadioOptionBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362262, 1);
    sViewsWithIds.put(2131362553, 2);
    sViewsWithIds.put(2131364392, 3);
    sViewsWithIds.put(2131364242, 4);
    sViewsWithIds.put(2131363006, 5);
    sViewsWithIds.put(2131364453, 6);
  }

  public RadioOptionBinding(@NonNull View root) {
    // A size of 7 covers indexes 0 through 6. Index 0 has no id entry and is the slot later passed
    // as the container.
    this(root, BindingBase.mapBindings(root, 7, sViewsWithIds));
  }
  private RadioOptionBinding(View root, Object[] bindings) {
    // Slot 0 is cast to LinearLayout and becomes optionContainer. Slots 5 and 4 fill the first and
    // second radio in that order, not index order.
    super(root
        , (ImageView) bindings[1]
        , (RadioButton) bindings[5]
        , (LinearLayout) bindings[0]
        , (RadioButton) bindings[4]
        , (TextInputEditText) bindings[6]
        );
    // optionContainer is slot 0, so this clears the tag on that view after the base constructor
    // has stored it.
    optionContainer.setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Nothing is bound; only clears the dirty flags.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Leaves hasPendingBindings returning false until the flags are set again.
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
