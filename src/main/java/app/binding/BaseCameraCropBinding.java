/*
 * Keeps the camera screen's views in public final fields set once by the constructor, several
 * under more than one name. Eleven views after root fill fifteen fields: the crop view takes two,
 * the preview three and the progress indicator two, so any name used reaches the same widget.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.otaliastudios.cameraview.CameraView;
import databinding.BindingBase;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Base of CameraCropBinding (the signature camera screen, CameraActivity's ActivityCameraBinding):
 * its views in the order that binding passes them, under the names the screen reads (the crop
 * view also as cropImageView, the preview also as photoView and previewView, the capture overlay also as
 * loadingView).
 */
public abstract class BaseCameraCropBinding extends BindingBase {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final PhotoView imagePreview;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final PhotoView previewView;
    @NonNull
    public final ImageView btnScan;
    @NonNull
    public final ImageView btnSelect;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnDone;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final LinearLayout layoutScan;
    @NonNull
    public final LinearLayout layoutNext;
    @NonNull
    public final CircularProgressIndicator captureOverlay;
    @NonNull
    public final CircularProgressIndicator loadingView;

    /**
     * Four ImageView buttons and three LinearLayouts share types, so their order decides which
     * field each lands in, and a swap compiles. The buttons come scan, select, back, done, but the
     * layouts come select, scan, next.
     */
    public BaseCameraCropBinding(View root, CameraView cameraView, CropImageView cropView, PhotoView imagePreview, ImageView btnScan, ImageView btnSelect, ImageView btnBack, ImageView btnDone, LinearLayout layoutSelect, LinearLayout layoutScan, LinearLayout layoutNext, CircularProgressIndicator captureOverlay) {
        // BindingBase gets 0, the root and null.
        super(0, root, null);
        this.cameraView = cameraView;
        // Java assigns right to left, so every alias in a chain holds the argument's reference;
        // being final, they cannot drift apart later.
        this.cropView = this.cropImageView = cropView;
        this.imagePreview = this.photoView = this.previewView = imagePreview;
        this.btnScan = btnScan;
        this.btnSelect = btnSelect;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.layoutSelect = layoutSelect;
        this.layoutScan = layoutScan;
        this.layoutNext = layoutNext;
        this.captureOverlay = this.loadingView = captureOverlay;
    }
}
