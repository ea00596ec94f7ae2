package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils.HackyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Base of ActivityFilterImageBinding: its views, typed as that binding passes them.
 */
public abstract class AbstractActivityFilterImageBinding extends BindingBase {
    @NonNull
    public final MaterialCardView materialCardView1;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final MaterialCardView materialCardView2;
    @NonNull
    public final MaterialCardView materialCardView3;
    @NonNull
    public final MaterialCardView materialCardView4;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MaterialToolbar materialToolbar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final HackyViewPager hackyViewPager;

    public AbstractActivityFilterImageBinding(View root, MaterialCardView materialCardView1, LottieAnimationView lottieAnimationView, ImageView imageView1, ImageView imageView2, ImageView imageView3, MaterialCardView materialCardView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rootLayout, MaterialToolbar materialToolbar, TextView textView1, TextView textView2, HackyViewPager hackyViewPager) {
        super(0, root, null);
        this.materialCardView1 = materialCardView1;
        this.lottieAnimationView = lottieAnimationView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.materialCardView4 = materialCardView4;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.materialToolbar = materialToolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.hackyViewPager = hackyViewPager;
    }
}
