package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class zzaf {
    public static Object zzj(java.util.ArrayList p0) { return null; }
}
