package com.bumptech.glide;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class c_2 {
    /** Logs a MAX ad's paid event (app.callbacks.CallbackAdapter); ads and analytics are not rebuilt. */
    public static void s(android.content.Context context, com.applovin.mediation.MaxAd ad, int format) { }

    public static void q(android.content.Context p0, String p1) { }

    /** Logs an ad's paid event (app.dispatch3.MultiCallback); ads and analytics are not rebuilt. */
    public static void t(android.content.Context context, com.google.android.gms.ads.AdValue adValue, String adUnitId, String adapterClassName, int format) { }
}
