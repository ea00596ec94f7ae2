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
 * Base of CameraCropBinding: its views, typed as that binding passes them.
 */
public abstract class BaseCameraCropBinding extends BindingBase {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;

    public BaseCameraCropBinding(View root, CameraView cameraView, CropImageView cropImageView, PhotoView photoView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, CircularProgressIndicator circularProgressIndicator) {
        super(0, root, null);
        this.cameraView = cameraView;
        this.cropImageView = cropImageView;
        this.photoView = photoView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.circularProgressIndicator = circularProgressIndicator;
    }
}
