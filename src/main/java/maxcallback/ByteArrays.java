package maxcallback;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Callback of the AppLovin MAX loaders and of the app-open ad's start: each event has an empty
 * default, and a caller overrides the ones it follows.
 */
public abstract class ByteArrays {
    public void onStart() {
    }

    public void onAdLoaded(MaxNativeAdView maxAdView) {
    }

    public void onAdFailedToLoad(MaxError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
