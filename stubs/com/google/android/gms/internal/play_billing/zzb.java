/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** The billing library's log: zzj verbose, zzk and zzl warnings. */
public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
