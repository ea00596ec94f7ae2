/*
 * Concrete binding for the layout that CameraCardBinding.inflate creates: four keys fill slots 1
 * to 4 of a five-slot array, slot 0 is the RelativeLayout root, and three slots are cast and
 * passed to the base class. It handles the dirty flag in the same way as the other bindings in
 * this package.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.otaliastudios.cameraview.CameraView;

import databinding.BindingBase;

public final class CameraPreviewBinding2 extends CameraCardBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131362280, 1);
        viewIds.put(2131362283, 2);
        viewIds.put(2131363393, 3);
        viewIds.put(2131362960, 4);
    }

    public CameraPreviewBinding2(View view) {
        this(view, BindingBase.mapBindings(view, 5, VIEW_IDS));
    }

    private CameraPreviewBinding2(View view, Object[] boundViews) {
        // The base takes the ConstraintLayout from slot 2 first and the CameraView from slot 1
        // second, so parameter order differs from slot order; slot 3 supplies the card.
        super(view, (ConstraintLayout) boundViews[2], (CameraView) boundViews[1], (MaterialCardView) boundViews[3]);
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
