/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves: consent information is never available. */
package com.google.android.gms.internal.consent_sdk;

/** The SDK's main-thread check before a form is loaded. */
public final class zzcr {
    private zzcr() {
    }

    public static void zza() {
    }
}
