/*
 * Load callback for the medium-floor app-open ad held by AppOpenManager. Both outcomes clear
 * isLoadingMediumFloor and log the result. On a non-splash success it stores the ad as
 * mediumFloorAd, records the load time in epoch milliseconds and attaches a MultiCallback of kind
 * 12 for paid events.
 */
package app.ads2;

import android.util.Log;

import app.dispatch3.MultiCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenMediumFloorCallback extends AppOpenAd.AppOpenAdLoadCallback {
	public final AppOpenManager manager;
	public final boolean isSplash;
	
	public AppOpenMediumFloorCallback(AppOpenManager manager, boolean isSplash) {
		this.manager = manager;
		this.isSplash = isSplash;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		AppOpenManager manager =this.manager;
		manager.isLoadingMediumFloor = false;
		Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + this.isSplash + " message " + loadAdError.getMessage());
	}

	@Override
	public final void onAdLoaded(AppOpenAd ad) {
		AppOpenManager manager = this.manager;
		manager.isLoadingMediumFloor = false;
		Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Medium Floor " + ad.getAdUnitId());
		// A splash-mode load only logs and clears the flag; the ad is not stored by this callback.
		if (!this.isSplash) {
			manager.mediumFloorAd = ad;
			ad.setOnPaidEventListener(new MultiCallback(12, this, ad));
			manager.mediumFloorLoadTime = (new Date()).getTime();
		}
	}
}
