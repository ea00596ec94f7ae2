/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves: consent information is never available. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consent.ConsentError;
import app.consent.ConsentFormCallback;

/** The SDK's consent form loader: no form can be loaded, so each request ends in its failure listener. */
public final class zzbn {
    public interface LoadFailureListener {
        void onConsentFormLoadFailure(ConsentError error);
    }

    private static ConsentError notAvailable() {
        return new ConsentError(1, "Consent form not available.");
    }

    /** Loads the consent form; the first listener would show it. */
    public void zzb(zzbl onLoaded, LoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(notAvailable());
    }

    /** Shows the privacy options form. */
    public void zze(Activity activity, consent.ConsentFormCallback onDismissed) {
        onDismissed.onConsentResult(new ConsentError(1, "Privacy options form not available."));
    }
}
