package maxads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads3.NativeAdViewCallback;

/** Keeps a loaded MAX native ad in the manager and tells the screen's callback how the load went. */
public final class NativeAdListener extends MaxNativeAdListener {
    public final MaxNativeAdManager manager;
    public final NativeAdViewCallback callback;

    public NativeAdListener(MaxNativeAdManager manager, NativeAdViewCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        manager.nativeAd = ad;
        callback.onAdLoaded(view);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        callback.onAdFailedToLoad(error);
    }
}
