/*
 * Interstitial side of the Pangle mediation bridge. The constructor keeps only the mediation load
 * callback, which PangleInterstitialLoadErrorListener reads to report failures, and showAd
 * attaches a new PangleInterstitialInteractionListener to a Pangle interstitial ad.
 */
package app.ads.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public final class PangleInterstitialAdapter implements MediationInterstitialAd {
    /**
     * Public so the interstitial load-error listener can call onFailure on it directly.
     */
    public final MediationAdLoadCallback callback;

    public PangleInterstitialAdapter(@NonNull MediationInterstitialAdConfiguration configuration,
                                     @NonNull MediationAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showAd(@NonNull Context context) {
        PAGInterstitialAd interstitialAd = null;
        interstitialAd.setAdInteractionListener(new PangleInterstitialInteractionListener());
        throw null;
    }
}
