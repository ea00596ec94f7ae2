/*
 * Populates a NativeAdView when the ad loader delivers an ad. The headline, body, call-to-action
 * and advertiser texts each go to their asset view and the icon goes to the icon view. The ad is
 * then bound to the view, and both surrounding containers are made visible.
 */
package app.pdf.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills the native ad view with the loaded ad's assets and shows it. mode tells the caller; every
 * mode fills the view the same way.
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final int mode;
    public final NativeAdView nativeAdView;
    public final ViewGroup adLayout;
    public final LinearLayout adContainer;

    public NativeAdLoadedCallback(int mode, NativeAdView nativeAdView, ViewGroup adLayout, LinearLayout adContainer) {
        this.mode = mode;
        this.nativeAdView = nativeAdView;
        this.adLayout = adLayout;
        this.adContainer = adContainer;
    }

    /**
     * Skips views that are null or not TextViews. A null text hides the view as INVISIBLE, so it
     * keeps its space in the layout.
     */
    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView view = this.nativeAdView;
        setText(view.getHeadlineView(), nativeAd.getHeadline());
        setText(view.getBodyView(), nativeAd.getBody());
        setText(view.getCallToActionView(), nativeAd.getCallToAction());
        setText(view.getAdvertiserView(), nativeAd.getAdvertiser());
        // The icon is set only when an ImageView is registered and the ad has an icon; otherwise
        // the view keeps what it showed.
        if (view.getIconView() instanceof ImageView && nativeAd.getIcon() != null) {
            ((ImageView) view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // Binding comes after the assets are filled, so the view registers the ad with its
        // populated asset views.
        view.setNativeAd(nativeAd);
        this.adLayout.setVisibility(View.VISIBLE);
        this.adContainer.setVisibility(View.VISIBLE);
    }
}
