/* Stand-in for the Google Mobile Ads SDK's mediation API, which no registry here serves. */
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** Told by a mediation adapter when its interstitial opens and closes. */
public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
