/*
 * Loads Facebook rewarded interstitial ads through the base loader. The constructor passes the
 * rewarded configuration and the load callback straight up, and the only override picks the
 * rewarded-interstitial ad experience type.
 */
package app.adnetwork;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class FacebookRewardedInterstitialLoader extends FacebookAdLoader {

    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }

    public FacebookRewardedInterstitialLoader( MediationRewardedAdConfiguration config, MediationAdLoadCallback callback) {
        super(config, callback);
    }
}
