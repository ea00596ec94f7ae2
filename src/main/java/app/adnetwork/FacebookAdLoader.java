package app.adnetwork;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/** Loads a Facebook rewarded ad for mediation; the kind of ad comes from getAdExperienceType. */
public abstract class FacebookAdLoader {
    public final MediationRewardedAdConfiguration config;
    public final MediationAdLoadCallback callback;

    public FacebookAdLoader(MediationRewardedAdConfiguration config, MediationAdLoadCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }
}
