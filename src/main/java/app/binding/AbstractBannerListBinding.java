/*
 * Holds the views of a list screen: a toolbar, a title, a recycler list, an animation view, a
 * progress bar, a banner ad and a frame and a relative container. The constructor stores each view
 * in a final public field. The container and the progress bar are each stored under two names, and
 * both names refer to the same object.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractBannerListBinding extends BindingBase {
    public final AperoBannerAdView adBanner;
    public final RelativeLayout container;
    /** The container as the images-to-PDF edit screen's loaders read it. */
    public final RelativeLayout contentLayout;
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;
    public final LottieAnimationView lottieView;
    public final ProgressBar progressBar;
    /** The progress bar as the images-to-PDF edit screen's loaders read it. */
    public final ProgressBar progressLayout;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    public AbstractBannerListBinding(View root,
            AperoBannerAdView adBanner, RelativeLayout container, FrameLayout frameContainer,
            RecyclerView recyclerView, LottieAnimationView lottieAnimationView,
            ProgressBar progressBar, TextView titleText, MaterialToolbar toolbar) {
        super(0, root, null);
        this.adBanner = adBanner;
        // Chained assignment, so both fields hold the same RelativeLayout and a change made
        // through contentLayout shows through container too.
        this.container = this.contentLayout = container;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.lottieView = lottieAnimationView;
        // progressLayout and progressBar likewise hold one ProgressBar, so hiding it through
        // either name hides it for both.
        this.progressBar = this.progressLayout = progressBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
