/*
 * Wraps a view tree in a binding for PdfViewerBaseBinding. sViewIdIndex maps fifteen ids to slots
 * 1 to 15 of a 16-slot array built by mapBindings, and eight slots are cast and handed to the
 * base. The constructor then clears the tag on the slot-0 view, tags the root, sets mDirtyFlags to
 * 1 and calls requestRebind(). invalidateAll() and hasPendingBindings() share mDirtyFlags under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import databinding.BindingBase;

public final class PdfViewerBinding extends PdfViewerBaseBinding {

    // view id -> index in the bound views array
    public static final SparseIntArray sViewIdIndex;
    public long mDirtyFlags = -1L;

    static {
        // Slots are assigned per class, independent of other binding classes. For example,
        // 2131363706 is slot 5 here but slot 8 in HomeToolsBinding.
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(2131363690, 1);
        sViewIdIndex.put(2131364253, 2);
        sViewIdIndex.put(2131364384, 3);
        sViewIdIndex.put(2131362402, 4);
        sViewIdIndex.put(2131363706, 5);
        sViewIdIndex.put(2131362054, 6);
        sViewIdIndex.put(2131362816, 7);
        sViewIdIndex.put(2131363244, 8);
        sViewIdIndex.put(2131363996, 9);
        sViewIdIndex.put(2131362606, 10);
        sViewIdIndex.put(2131363242, 11);
        sViewIdIndex.put(2131362578, 12);
        sViewIdIndex.put(2131362955, 13);
        sViewIdIndex.put(2131362140, 14);
        sViewIdIndex.put(2131362136, 15);
    }

    public PdfViewerBinding(@NonNull View root) {
        // 16 covers args[15], the highest slot the constructor reads.
        this(root, BindingBase.mapBindings(root, 16, sViewIdIndex));
    }

    private PdfViewerBinding(
            View root,
            Object[] args) {
        // Slots map to fields in order: 6 cardTools, 14 frameContainer, 15 adBanner, 12
        // cardSearch, 1 pdfView, 5 cardPages, 9 cardSave, 3 searchInput. A view of the wrong type
        // at any of them throws ClassCastException.
        super(
                root,
                (CardView) args[6],
                (FrameLayout) args[14],
                (AperoBannerAdView) args[15],
                (CardView) args[12],
                (PDFView) args[1],
                (CardView) args[5],
                (CardView) args[9],
                (EditText) args[3]);
        ((RelativeLayout) args[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Stays nonzero until invalidateAll() runs, so hasPendingBindings() returns true right after construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * After this, hasPendingBindings() returns false, because only the constructor body writes a
     * nonzero value.
     */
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
