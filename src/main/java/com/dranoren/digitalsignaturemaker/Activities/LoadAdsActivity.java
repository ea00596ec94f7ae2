/*
 * Shows the loading layout and, when created, requests an interstitial ad with a default
 * AdRequest, handing the load result to an InterstitialLoadListener built with this activity and
 * tag 0.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.receiver.ActivityHolder;

import com.dranoren.digitalsignaturemaker.R;

import listeners.InterstitialLoadListener;

public class LoadAdsActivity extends ActivityHolder {
    public static final int NO_VALUE = 0;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_load_ads);
        InterstitialAd.load(this, "YOUR_LOAD_ADS_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadListener(this, 0));
    }

    // back presses are ignored on this screen
    @Override
    public final void onBackPressed() {
    }
}
