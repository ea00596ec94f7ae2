package adstate;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import j2.b_2;

/** A native ad for a screen: the AdMob ad in nativeAd, or the Max view in maxView. */
public final class AdEvent extends b_2 {
    public NativeAd nativeAd;
    public MaxNativeAdView maxView;

    public AdEvent(int kind) {
        super(kind);
    }
}
