/*
 * Relays interstitial load results to an optional AdCallback. A loaded ad is handed over first and
 * then gets a MultiCallback of kind 9, built from the stored context, as its paid-event listener.
 * Failures are logged and passed on.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import app.ads.AdCallback;
import app.dispatch3.MultiCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
	public final AdCallback listener;
	public final Context context;
	
	public InterstitialLoadCallback(AdCallback listenerIn, Context contextIn) {
		this.listener = listenerIn;
		this.context = contextIn;
	}
	
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Log.i("NimbusAdmob", loadAdError.getMessage());
		AdCallback callback = this.listener;
		if (callback != null) {
			callback.onAdFailedToLoad(loadAdError);
		}
	}
	
	@Override
	public final void onAdLoaded(InterstitialAd interstitialAd) {
		AdCallback callback = this.listener;
		if (callback != null) {
			callback.onAdLoaded(interstitialAd);
		}
		// The paid-event listener is attached even when no callback is set.
		interstitialAd.setOnPaidEventListener(new MultiCallback(9, this.context, interstitialAd));
		Log.i("NimbusAdmob", "InterstitialAds onAdLoaded");
	}
}
