/* Stand-in for the Google Mobile Ads SDK's mediation API, which no registry here serves. */
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
