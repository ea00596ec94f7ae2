/*
 * Wraps a view tree in a binding for HomeToolsBindingBase. mapBindings fills a 24-slot array using
 * twenty-three id-to-slot entries, and the constructor casts chosen slots to CardView,
 * LinearLayout, PDFView and ImageView for the base. It then clears the tag on the slot-0 view,
 * tags the root, sets mDirtyFlags to 1 and calls requestRebind(). invalidateAll() zeroes
 * mDirtyFlags and hasPendingBindings() reports whether it is nonzero, both under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import databinding.BindingBase;

public final class HomeToolsBinding extends HomeToolsBindingBase {

    // view id -> index in the bound views array
    public static final SparseIntArray sViewIdIndex;
    /**
     * Java runs this initializer only after the superclass constructor returns, so during
     * super(...) the field reads 0. It then holds -1 until the constructor body sets 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 23 each get exactly one id, set before any constructor can read the map.
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(2131361947, 1);
        sViewIdIndex.put(2131362140, 2);
        sViewIdIndex.put(2131364297, 3);
        sViewIdIndex.put(2131363691, 4);
        sViewIdIndex.put(2131364127, 5);
        sViewIdIndex.put(2131363183, 6);
        sViewIdIndex.put(2131362193, 7);
        sViewIdIndex.put(2131363706, 8);
        sViewIdIndex.put(2131364452, 9);
        sViewIdIndex.put(2131364451, 10);
        sViewIdIndex.put(2131363893, 11);
        sViewIdIndex.put(2131363719, 12);
        sViewIdIndex.put(2131363720, 13);
        sViewIdIndex.put(2131363721, 14);
        sViewIdIndex.put(2131362054, 15);
        sViewIdIndex.put(2131362816, 16);
        sViewIdIndex.put(2131363244, 17);
        sViewIdIndex.put(2131364034, 18);
        sViewIdIndex.put(2131362606, 19);
        sViewIdIndex.put(2131363242, 20);
        sViewIdIndex.put(2131364449, 21);
        sViewIdIndex.put(2131362578, 22);
        sViewIdIndex.put(2131362955, 23);
    }

    public HomeToolsBinding(@NonNull View root) {
        // The constructor reads up to args[22], so a smaller count would throw
        // ArrayIndexOutOfBoundsException.
        this(root, BindingBase.mapBindings(root, 24, sViewIdIndex));
    }

    private HomeToolsBinding(
            View root,
            Object[] args) {
        // Slots 15, 2, 22, 4, 8, 12, 11, 18, 5, 21, 10 and 9 feed the base parameters in this
        // order.
        super(
                root,
                (CardView) args[15],
                (LinearLayout) args[2],
                (CardView) args[22],
                (PDFView) args[4],
                (CardView) args[8],
                (CardView) args[12],
                (CardView) args[11],
                (CardView) args[18],
                (ImageView) args[5],
                (CardView) args[21],
                (CardView) args[10],
                (CardView) args[9]);
        ((RelativeLayout) args[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Stays nonzero until invalidateAll() runs, so hasPendingBindings() returns true right after construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * In this class only the constructor body writes a nonzero value afterwards, so once this
     * runs, pending stays false.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Locked like invalidateAll(), so the 64-bit value is never seen half-written.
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
