/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad is ever served. */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxErrorCode;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAdListener l = listener;
        if (l != null) {
            MaxErrorCode.post(() -> l.onAdLoadFailed(adUnitId, MaxErrorCode.noFill()));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void destroy() {
    }
}
