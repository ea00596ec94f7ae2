/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. ML Kit's task-end hook.
 */
package com.google.android.gms.internal.mlkit_common;

public final class zzsc {
    private zzsc() {
    }

    public static void zza() {
    }
}
