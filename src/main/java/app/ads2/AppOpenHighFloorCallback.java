/*
 * Load callback for the high-floor app-open ad held by AppOpenManager. Both outcomes clear
 * isLoadingHighFloor. On success, and only when not loading for the splash, it stores the ad as
 * highFloorAd, records its load time in epoch milliseconds and sets a MultiCallback of kind 11 as
 * the paid-event listener.
 */
package app.ads2;

import android.util.Log;

import app.dispatch3.MultiCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenHighFloorCallback extends AppOpenAd.AppOpenAdLoadCallback {
	public final AppOpenManager manager;
	public final boolean isSplash;
	
	public AppOpenHighFloorCallback(AppOpenManager manager, boolean isSplash) {
		this.manager = manager;
		this.isSplash = isSplash;
	}
	
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		AppOpenManager manager = this.manager;
		manager.isLoadingHighFloor = false;
		Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + this.isSplash + " message " + loadAdError.getMessage());
	}
	
	@Override
	public final void onAdLoaded(AppOpenAd ad) {
		AppOpenManager manager = this.manager;
		manager.isLoadingHighFloor = false;
		Log.d("AppOpenManager", "onAdLoaded: ads Open Resume High Floor " + ad.getAdUnitId());
		if (!this.isSplash) {
			manager.highFloorAd = ad;
			ad.setOnPaidEventListener(new MultiCallback(11, this, ad));
			manager.highFloorLoadTime = (new Date()).getTime();
		}
	}
}
