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
 * Base of ShimmerListBinding: its views, typed as that binding passes them.
 */
public abstract class AbstractShimmerListBinding extends BindingBase {
    @NonNull
    public final CardView cardView1;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CardView cardView3;
    @NonNull
    public final CardView cardView4;
    @NonNull
    public final CardView cardView5;
    @NonNull
    public final CardView cardView6;
    @NonNull
    public final CardView cardView7;
    @NonNull
    public final CardView cardView8;
    @NonNull
    public final CardView cardView9;

    public AbstractShimmerListBinding(View root, CardView cardView1, FrameLayout frameLayout, LinearLayout linearLayout, CardView cardView2, ShimmerFrameLayout shimmerFrameLayout, ImageView imageView, CardView cardView3, CardView cardView4, CardView cardView5, CardView cardView6, CardView cardView7, CardView cardView8, CardView cardView9) {
        super(0, root, null);
        this.cardView1 = cardView1;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.cardView2 = cardView2;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.imageView = imageView;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.cardView7 = cardView7;
        this.cardView8 = cardView8;
        this.cardView9 = cardView9;
    }
}
