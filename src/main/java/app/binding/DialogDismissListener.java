/*
 * Holds the camera scan screen's fourteen views as public final fields set once by the
 * constructor. They are a camera preview, a crop view, a photo view, an image, three linear and
 * two relative layouts, a progress bar and four plain views. Fields are numbered within each type,
 * so only argument order ties them to the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;
import databinding.BindingBase;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Base of CameraScanBinding: its views, typed as that binding passes them.
 */
public abstract class DialogDismissListener extends BindingBase {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final RelativeLayout relativeLayout2;
    /**
     * These are typed only as View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;

    /**
     * Views of one type sit together in each group, so reordering within the LinearLayouts,
     * RelativeLayouts or plain Views compiles but binds the wrong views.
     */
    public DialogDismissListener(View root, CameraView cameraView, CropImageView cropImageView, PhotoView photoView, ImageView imageView, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, View view1, View view2, View view3, View view4) {
        // BindingBase is given 0, the root and null.
        super(0, root, null);
        this.cameraView = cameraView;
        this.cropImageView = cropImageView;
        this.photoView = photoView;
        this.imageView = imageView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.progressBar = progressBar;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
