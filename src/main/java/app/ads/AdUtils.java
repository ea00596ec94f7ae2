/*
 * Creates ads and puts them into the given layouts. Both banner methods size an anchored adaptive
 * banner to the screen width, start its load and then replace the layout's children with it. The
 * listener variant also attaches a mode 1 AdLoadListener, so the shimmer is swapped for the banner
 * once it loads. loadNativeAd instead wires the asset views of a NativeAdView found inside the
 * container and loads one native ad for it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.pdf.util.NativeAdLoadedCallback;

public abstract class AdUtils {
    public static void loadBanner(Context context, ViewGroup bannerLayout) {
        AdView adView = new AdView(context);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest build = new AdRequest.Builder().build();
        // The context must be an Activity, or this cast throws ClassCastException.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The width goes from pixels to dp, the unit the adaptive size takes. For example, 1080 px
        // at density 2.625 gives 411 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
        adView.loadAd(build);
        // Earlier children are removed first, so calling this again leaves only the newest banner
        // in the layout.
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
    }

    public static void loadBannerWithListener(Context context, ViewGroup bannerLayout, ShimmerFrameLayout shimmerContainer) {
        AdView adView = new AdView(context);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest build = new AdRequest.Builder().build();
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
        // bannerLayout becomes the container that is made visible on load, and shimmerContainer is
        // the view hidden on either outcome.
        adView.setAdListener(new AdLoadListener(shimmerContainer, bannerLayout));
        adView.loadAd(build);
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
    }

    public static void loadNativeAd(Context context, LinearLayout adContainer) {
        NativeAdView nativeAdView = (NativeAdView) adContainer.findViewById(R.id.root_native_ad_view);
        ViewGroup adLayout = (ViewGroup) adContainer.findViewById(R.id.ad_frame);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        // The listener gets adLayout as its container. On failure it hides that frame, the frame's
        // grandparent and the na_bt_when_necessary view inside adContainer.
        new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(new NativeAdLoadedCallback(5, nativeAdView, adLayout, adContainer)).withAdListener(new AdLoadListener(adLayout, adContainer)).build().loadAd(new AdRequest.Builder().build());
    }
}
