/*
 * Receives the view array from BindingBase.mapBindings, 44 slots with keys for 1 to 43 and the
 * RelativeLayout root at 0, and passes 14 of them to DialogDismissListener. They are cast to
 * camera, crop, photo, layout, progress and plain View types. At the end of construction the dirty
 * flag is set to 1 and requestRebind is called; invalidateAll and hasPendingBindings write and
 * read that flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;

import databinding.BindingBase;
import me.pqpo.smartcropperlib.view.CropImageView;

public final class CameraScanBinding extends DialogDismissListener {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        // Many keys here also appear in CameraCropBinding but at shifted slots; for example, the
        // key at slot 22 here is slot 14 there, so copying slot numbers between the two classes
        // picks the wrong view.
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131363328, 1);
        viewIds.put(2131363144, 2);
        viewIds.put(2131363174, 3);
        viewIds.put(2131363156, 4);
        viewIds.put(2131364416, 5);
        viewIds.put(2131364415, 6);
        viewIds.put(2131364417, 7);
        viewIds.put(2131364418, 8);
        viewIds.put(2131362280, 9);
        viewIds.put(2131362064, 10);
        viewIds.put(2131363885, 11);
        viewIds.put(2131363082, 12);
        viewIds.put(2131363887, 13);
        viewIds.put(2131362950, 14);
        viewIds.put(2131364344, 15);
        viewIds.put(2131363160, 16);
        viewIds.put(2131363175, 17);
        viewIds.put(2131363173, 18);
        viewIds.put(2131363332, 19);
        viewIds.put(2131363145, 20);
        viewIds.put(2131363159, 21);
        viewIds.put(2131363149, 22);
        viewIds.put(2131363326, 23);
        viewIds.put(2131363349, 24);
        viewIds.put(2131363334, 25);
        viewIds.put(2131364297, 26);
        viewIds.put(2131363170, 27);
        viewIds.put(2131362060, 28);
        viewIds.put(2131362540, 29);
        viewIds.put(2131362539, 30);
        viewIds.put(2131363153, 31);
        viewIds.put(2131362147, 32);
        viewIds.put(2131362149, 33);
        viewIds.put(2131362148, 34);
        viewIds.put(2131363339, 35);
        viewIds.put(2131363146, 36);
        viewIds.put(2131363157, 37);
        viewIds.put(2131363150, 38);
        viewIds.put(2131363327, 39);
        viewIds.put(2131363167, 40);
        viewIds.put(2131363152, 41);
        viewIds.put(2131363172, 42);
        viewIds.put(2131363749, 43);
    }

    public CameraScanBinding(View view) {
        this(view, BindingBase.mapBindings(view, 44, VIEW_IDS));
    }

    private CameraScanBinding(View view, Object[] boundViews) {
        // The four trailing View arguments come from slots 6, 5, 7 and 8 in that order, not
        // ascending. Because they are cast only to View, any view type passes there. The two
        // RelativeLayouts come from 11 and 13 and the ProgressBar from the last slot, 43.
        super(view, (CameraView) boundViews[9], (CropImageView) boundViews[22], (PhotoView) boundViews[38], (ImageView) boundViews[3], (LinearLayout) boundViews[1], (LinearLayout) boundViews[19], (LinearLayout) boundViews[35], (ProgressBar) boundViews[43], (RelativeLayout) boundViews[11], (RelativeLayout) boundViews[13], (View) boundViews[6], (View) boundViews[5], (View) boundViews[7], (View) boundViews[8]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The -1 written just above never survives construction: it is replaced by 1 under the
            // lock before requestRebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public void invalidateAll() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings return false until the flag is set again.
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
