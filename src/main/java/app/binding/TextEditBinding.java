/*
 * Looks up three child ids in the root and casts slot 1 to the ExtractEditText that
 * TextEditBaseBinding keeps. The constructor then clears the slot-0 view's tag, tags the root,
 * sets mDirtyFlags to 1 and calls requestRebind(). invalidateAll() zeroes the flags and
 * hasPendingBindings() tests them, both under the instance lock.
 */
package app.binding;

import android.inputmethodservice.ExtractEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import databinding.BindingBase;

public final class TextEditBinding extends TextEditBaseBinding {

    // view id -> index in the bound views array
    public static final SparseIntArray sViewIdIndex;
    public long mDirtyFlags = -1L;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(2131362739, 1);
        sViewIdIndex.put(2131362402, 2);
        sViewIdIndex.put(2131362140, 3);
    }

    public TextEditBinding(@NonNull View root) {
        // Four slots cover index 0 plus the map's indices 1 to 3.
        this(root, BindingBase.mapBindings(root, 4, sViewIdIndex));
    }

    private TextEditBinding(
            View root,
            Object[] args) {
        super(
                root,
                (ExtractEditText) args[1]);
        ((RelativeLayout) args[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Stays nonzero until invalidateAll() runs, so hasPendingBindings() reports true right after construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for the initial -1 and for 1, and false only for 0.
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
