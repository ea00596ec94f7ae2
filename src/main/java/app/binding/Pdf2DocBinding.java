/*
 * Holds the PDF-to-Word screen's views as final fields, each set once in the constructor, with
 * root handed to BindingBase. Ten views fill eleven fields because messageText is also stored as
 * messageView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import databinding.BindingBase;

/**
 * Views of activity_pdf2_doc (the PDF-to-Word screen), named as Pdf2DocActivity's helpers read them.
 * LoadingProgressBinding binds them through AbstractLoadingBinding. messageView is the same view as
 * messageText: the server's message goes where the status message shows.
 */
public abstract class Pdf2DocBinding extends BindingBase {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final AperoBannerAdView adBanner;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final RelativeLayout retryContainer;

    /**
     * Four parameters are TextViews (titleText, progressText, messageText, statusText) and two are
     * FrameLayouts (bannerContainer, bannerFrame), so swapping two of the same type compiles and
     * sends text or an ad to the wrong view.
     */
    public Pdf2DocBinding(View root, TextView titleText, FrameLayout bannerContainer, AperoBannerAdView adBanner, FrameLayout bannerFrame, TextView progressText, TextView messageText, LottieAnimationView animationView, TextView statusText, LinearProgressIndicator progressBar, RelativeLayout retryContainer) {
        super(0, root, null);
        this.titleText = titleText;
        this.bannerContainer = bannerContainer;
        this.adBanner = adBanner;
        this.bannerFrame = bannerFrame;
        this.progressText = progressText;
        this.messageText = messageText;
        // Takes the messageText argument again rather than a view of its own, so text set through
        // either field replaces what the other shows.
        this.messageView = messageText;
        this.animationView = animationView;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.retryContainer = retryContainer;
    }
}
