/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever served. */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** The answer of this stand-in to every load: no fill. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads", null, new ResponseInfo());
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
