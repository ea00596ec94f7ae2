package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import databinding.BindingBase;

/**
 * Base of LoadingProgressBinding: its views, typed as that binding passes them.
 */
public abstract class AbstractLoadingBinding extends BindingBase {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final AperoBannerAdView aperoBannerAdView;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final LinearProgressIndicator linearProgressIndicator;
    @NonNull
    public final RelativeLayout relativeLayout;

    public AbstractLoadingBinding(View root, TextView textView1, FrameLayout frameLayout1, AperoBannerAdView aperoBannerAdView, FrameLayout frameLayout2, TextView textView2, TextView textView3, LottieAnimationView lottieAnimationView, TextView textView4, LinearProgressIndicator linearProgressIndicator, RelativeLayout relativeLayout) {
        super(0, root, null);
        this.textView1 = textView1;
        this.frameLayout1 = frameLayout1;
        this.aperoBannerAdView = aperoBannerAdView;
        this.frameLayout2 = frameLayout2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.lottieAnimationView = lottieAnimationView;
        this.textView4 = textView4;
        this.linearProgressIndicator = linearProgressIndicator;
        this.relativeLayout = relativeLayout;
    }
}
