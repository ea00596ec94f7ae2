package maxads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/** Holds the MAX native ad view that the splash fills and the ad that was loaded into it. */
public final class MaxNativeAdManager {
    private static MaxNativeAdManager instance;

    public MaxNativeAdView nativeAdView;
    public MaxAd nativeAd;

    public static synchronized MaxNativeAdManager getInstance() {
        if (instance == null) {
            instance = new MaxNativeAdManager();
        }
        return instance;
    }
}
