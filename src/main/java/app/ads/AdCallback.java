package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback of the AdMob loaders and shows: each event has an empty default, and a caller
 * overrides the ones it follows.
 */
public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdFailedToShow() {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    /** The screen goes on: after the ad was dismissed, or at once when none shows. */
    public void onNextAction() {
    }
}
