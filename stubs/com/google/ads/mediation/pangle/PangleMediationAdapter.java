/* Stand-in for the Pangle mediation adapter of the Google Mobile Ads SDK, which no registry here serves. */
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
