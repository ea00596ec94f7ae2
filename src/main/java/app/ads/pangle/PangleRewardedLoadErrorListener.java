/*
 * Handles a failed Pangle rewarded load by logging the error as a warning under the Pangle
 * adapter's tag and then passing it to the adapter's mediation load callback through onFailure.
 */
package app.ads.pangle;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import adload.AdLoadListener;

public final class PangleRewardedLoadErrorListener implements AdLoadListener {
    public final PangleRewardedAdapter rewardedAd;

    public PangleRewardedLoadErrorListener(PangleRewardedAdapter rewardedAd, String adSlotId, String bidResponse) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onLoadError(@NonNull AdError error) {
        Log.w(PangleMediationAdapter.TAG, error.toString());
        rewardedAd.callback.onFailure(error);
    }
}
