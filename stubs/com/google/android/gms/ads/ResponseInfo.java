/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever served. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    public ResponseInfo() {
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    public String getResponseId() {
        return null;
    }
}
