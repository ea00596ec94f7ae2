/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever served. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
