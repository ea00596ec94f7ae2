/*
 * Keeps the watermark screen's views in public final fields filled once by the constructor, so the
 * screen reads them without lookups. Nine of them are CardView buttons; the rest are the ad frame,
 * the ad container, the shimmer layout and the preview image.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.facebook.shimmer.ShimmerFrameLayout;
import databinding.BindingBase;

/**
 * Base of ShimmerListBinding (the image watermark screen, activity_image_watermark): its views,
 * typed as that binding passes them and named as the screen reads them.
 */
public abstract class AbstractShimmerListBinding extends BindingBase {
    public static final int BINDING_FLAG = 0;
    @NonNull
    public final CardView backButton;
    /**
     * adLayout is a FrameLayout and adContainer a LinearLayout, passed as two separate views.
     */
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final CardView colorButton;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final CardView sizeButton;
    @NonNull
    public final CardView alphaButton;
    @NonNull
    public final CardView imageButton;
    @NonNull
    public final CardView positionButton;
    @NonNull
    public final CardView saveButton;
    @NonNull
    public final CardView rotationButton;
    @NonNull
    public final CardView textButton;

    /**
     * The nine CardView arguments share one type, so their order alone decides which button field
     * each lands in. Reordering them compiles but binds the wrong card to each name.
     */
    public AbstractShimmerListBinding(View root, CardView backButton, FrameLayout adLayout, LinearLayout adContainer, CardView colorButton, ShimmerFrameLayout shimmerLayout, ImageView previewImage, CardView sizeButton, CardView alphaButton, CardView imageButton, CardView positionButton, CardView saveButton, CardView rotationButton, CardView textButton) {
        // Only the root reaches BindingBase, with 0 and null; every other view stays here.
        super(0, root, null);
        this.backButton = backButton;
        this.adLayout = adLayout;
        this.adContainer = adContainer;
        this.colorButton = colorButton;
        this.shimmerLayout = shimmerLayout;
        this.previewImage = previewImage;
        this.sizeButton = sizeButton;
        this.alphaButton = alphaButton;
        this.imageButton = imageButton;
        this.positionButton = positionButton;
        this.saveButton = saveButton;
        this.rotationButton = rotationButton;
        this.textButton = textButton;
    }
}
