/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves: consent information is never available. */
package com.google.android.ump;

import android.app.Activity;

import app.consent.ConsentInfoFailureListener;
import app.consent.ConsentInfoUpdateListener;
import privacy.PrivacyRequirement;

public interface ConsentInformation {
    int getConsentStatus();

    boolean canRequestAds();

    PrivacyRequirement getPrivacyOptionsRequirementStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  ConsentInfoUpdateListener onSuccess, ConsentInfoFailureListener onFailure);

    void reset();
}
