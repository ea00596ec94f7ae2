/*
 * Builds the concrete binding for a layout with a RelativeLayout root: VIEW_IDS maps 36 keys onto
 * slots 1 to 36 of the array that BindingBase.mapBindings returns, and the private constructor
 * casts 11 of those slots to the types BaseCameraCropBinding takes. Construction ends with the
 * dirty flag set to 1 and requestRebind called. invalidateAll and hasPendingBindings then share
 * that flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.otaliastudios.cameraview.CameraView;

import databinding.BindingBase;
import me.pqpo.smartcropperlib.view.CropImageView;

public final class CameraCropBinding extends BaseCameraCropBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        // A key's slot is not portable between classes: the key placed at slot 5 here is slot 9 in
        // CameraScanBinding and slot 1 in CameraPreviewBinding2, so views must be found by this
        // class's own numbering.
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131363328, 1);
        viewIds.put(2131363144, 2);
        viewIds.put(2131363174, 3);
        viewIds.put(2131363156, 4);
        viewIds.put(2131362280, 5);
        viewIds.put(2131362950, 6);
        viewIds.put(2131363082, 7);
        viewIds.put(2131363160, 8);
        viewIds.put(2131363175, 9);
        viewIds.put(2131363168, 10);
        viewIds.put(2131363332, 11);
        viewIds.put(2131363145, 12);
        viewIds.put(2131363159, 13);
        viewIds.put(2131363149, 14);
        viewIds.put(2131363326, 15);
        viewIds.put(2131363349, 16);
        viewIds.put(2131363334, 17);
        viewIds.put(2131364297, 18);
        viewIds.put(2131363170, 19);
        viewIds.put(2131362060, 20);
        viewIds.put(2131362540, 21);
        viewIds.put(2131362539, 22);
        viewIds.put(2131363153, 23);
        viewIds.put(2131362147, 24);
        viewIds.put(2131362149, 25);
        viewIds.put(2131362148, 26);
        viewIds.put(2131363339, 27);
        viewIds.put(2131363146, 28);
        viewIds.put(2131363157, 29);
        viewIds.put(2131363150, 30);
        viewIds.put(2131363327, 31);
        viewIds.put(2131363167, 32);
        viewIds.put(2131363152, 33);
        viewIds.put(2131363172, 34);
        viewIds.put(2131363165, 35);
        viewIds.put(2131363749, 36);
    }

    public CameraCropBinding(View view) {
        // The constructor reads up to slot 36, so if the returned array is shorter than 37 entries
        // it throws ArrayIndexOutOfBoundsException.
        this(view, BindingBase.mapBindings(view, 37, VIEW_IDS));
    }

    private CameraCropBinding(View view, Object[] boundViews) {
        // Slots go in parameter order: CameraView 5, CropImageView 14, PhotoView 30, image views
        // 8, 10, 3 and 9, row layouts 1, 11 and 27, and the progress indicator 36. A view of
        // another type in any slot makes its cast throw ClassCastException.
        super(view, (CameraView) boundViews[5], (CropImageView) boundViews[14], (PhotoView) boundViews[30], (ImageView) boundViews[8], (ImageView) boundViews[10], (ImageView) boundViews[3], (ImageView) boundViews[9], (LinearLayout) boundViews[1], (LinearLayout) boundViews[11], (LinearLayout) boundViews[27], (CircularProgressIndicator) boundViews[36]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is already 1 when requestRebind runs, so hasPendingBindings returns true at
        // that point.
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
