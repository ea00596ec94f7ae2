/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package com.google.android.gms.internal.play_billing;

public final class zzx {
    private zzx() {
    }

    /** Checks that a value needed to build a billing request is there. */
    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
