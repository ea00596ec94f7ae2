/*
 * Holds a viewer screen's views as public final fields set once by the constructor: a frame, four
 * cards, a banner ad view, an image and a text field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import databinding.BindingBase;

/**
 * Base of ViewerScreenBinding: its views, typed as that binding passes them.
 */
public abstract class DocumentsFragment extends BindingBase {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CardView cardView1;
    @NonNull
    public final AperoBannerAdView aperoBannerAdView;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CardView cardView3;
    @NonNull
    public final CardView cardView4;
    @NonNull
    public final EditText editText;

    /**
     * The four CardViews are interleaved with the banner and the image, so each card's field
     * depends on its exact position, and a swap compiles.
     */
    public DocumentsFragment(View root, FrameLayout frameLayout, CardView cardView1, AperoBannerAdView aperoBannerAdView, CardView cardView2, ImageView imageView, CardView cardView3, CardView cardView4, EditText editText) {
        // BindingBase gets 0, the root and null; the eight views are kept only here.
        super(0, root, null);
        this.frameLayout = frameLayout;
        this.cardView1 = cardView1;
        this.aperoBannerAdView = aperoBannerAdView;
        this.cardView2 = cardView2;
        this.imageView = imageView;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.editText = editText;
    }
}
