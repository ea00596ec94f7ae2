package adstate;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import j2.b_2;

/** An interstitial kept for a screen: the AdMob ad in admobAd, or the Max ad in maxAd. */
public final class AdHolder extends b_2 {
    public InterstitialAd admobAd;
    public MaxInterstitialAd maxAd;

    public AdHolder() {
        super(3);
    }

    /** Keeps the loaded ad, or forgets it when given null. */
    public void deliver(InterstitialAd ad) {
        this.admobAd = ad;
        this.type = ad != null ? EventType.AD_LOADED : EventType.AD_LOAD_FAIL;
    }

    public boolean isReady() {
        return admobAd != null || (maxAd != null && maxAd.isReady());
    }

    public boolean isLoaded() {
        return isReady();
    }

    public boolean m() {
        return isReady();
    }

    public boolean isAdEnabled() {
        return isReady();
    }

    public boolean isEnabled() {
        return isReady();
    }
}
