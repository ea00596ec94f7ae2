/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves: consent information is never available. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import app.consent.ConsentError;
import app.consent.ConsentInfoFailureListener;
import app.consent.ConsentInfoUpdateListener;
import privacy.PrivacyRequirement;

/** The SDK's consent information: with no consent service, every update fails and ads may not be requested. */
public final class zzj implements ConsentInformation {
    @Override
    public int getConsentStatus() {
        return 0;
    }

    @Override
    public boolean canRequestAds() {
        return false;
    }

    @Override
    public PrivacyRequirement getPrivacyOptionsRequirementStatus() {
        return PrivacyRequirement.UNKNOWN;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         ConsentInfoUpdateListener onSuccess, final ConsentInfoFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(
                new ConsentError(1, "Consent service not available.")));
    }

    @Override
    public void reset() {
    }
}
