/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves: consent information is never available. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consent.ConsentFormCallback;

/** Shows a loaded consent form, then reports its dismissal. */
public final class zzbl {
    public final Activity activity;
    public final ConsentFormCallback onDismissed;

    public zzbl(Activity activity, ConsentFormCallback onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }
}
