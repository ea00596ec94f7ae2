/*
 * Rewarded side of the Pangle mediation bridge. The constructor keeps only the mediation load
 * callback, which PangleRewardedLoadErrorListener reads to report failures, and showAd attaches a
 * new PangleRewardedInteractionListener to a Pangle rewarded ad.
 */
package app.ads.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class PangleRewardedAdapter implements MediationRewardedAd {
    /**
     * Public so the rewarded load-error listener can call onFailure on it directly.
     */
    public final MediationAdLoadCallback callback;

    public PangleRewardedAdapter(@NonNull MediationRewardedAdConfiguration configuration,
                                 @NonNull MediationAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showAd(@NonNull Context context) {
        PAGRewardedAd fullscreenVideoAd = null;
        fullscreenVideoAd.setAdInteractionListener(new PangleRewardedInteractionListener());
        throw null;
    }
}
