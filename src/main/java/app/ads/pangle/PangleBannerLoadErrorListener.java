/*
 * Handles a failed load for a Pangle native ad: it logs the error as a warning under the Pangle
 * adapter's tag, then hands it to the stored mapper's load callback.
 */
package app.ads.pangle;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import adload.AdLoadListener;

public final class PangleBannerLoadErrorListener implements AdLoadListener {
    public final PangleNativeAdMapper nativeAd;

    public PangleBannerLoadErrorListener(PangleNativeAdMapper nativeAd, String adSlotId, String bidResponse) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onLoadError(@NonNull AdError error) {
        Log.w(PangleMediationAdapter.TAG, error.toString());
        // Reads the callback field the mapper was constructed with, so the mediation layer is told
        // through onFailure that this load failed.
        nativeAd.callback.onFailure(error);
    }
}
