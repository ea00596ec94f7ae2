/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad is ever served (as MaxAppOpenAd's stand-in). */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd extends MaxAppOpenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }
}
