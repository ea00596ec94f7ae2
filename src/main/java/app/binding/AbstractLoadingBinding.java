/*
 * Adds nothing to Pdf2DocBinding. It only forwards the eleven views, so subclasses get every field
 * and behaviour from that class by inheritance.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base of LoadingProgressBinding: the binding of activity_pdf2_doc, whose views Pdf2DocBinding names.
 */
public abstract class AbstractLoadingBinding extends Pdf2DocBinding {
    /**
     * Arguments go to super in the order they arrive. Several share a type (four TextViews, two
     * FrameLayouts), so swapping two still compiles but binds the wrong views.
     */
    public AbstractLoadingBinding(View root, TextView titleText, FrameLayout bannerContainer, AperoBannerAdView adBanner, FrameLayout bannerFrame, TextView progressText, TextView messageText, LottieAnimationView animationView, TextView statusText, LinearProgressIndicator progressBar, RelativeLayout retryContainer) {
        super(root, titleText, bannerContainer, adBanner, bannerFrame, progressText, messageText, animationView, statusText, progressBar, retryContainer);
    }
}
