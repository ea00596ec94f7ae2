/*
 * Handles a failed Pangle interstitial load by logging the error as a warning under the Pangle
 * adapter's tag and then passing it to the adapter's mediation load callback through onFailure.
 */
package app.ads.pangle;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import adload.AdLoadListener;

public final class PangleInterstitialLoadErrorListener implements AdLoadListener {
    public final PangleInterstitialAdapter interstitialAd;

    public PangleInterstitialLoadErrorListener(PangleInterstitialAdapter interstitialAd, String adSlotId, String bidResponse) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onLoadError(@NonNull AdError error) {
        Log.w(PangleMediationAdapter.TAG, error.toString());
        interstitialAd.callback.onFailure(error);
    }
}
