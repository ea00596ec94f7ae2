/*
 * Forwards a loaded native ad to the caller's AdCallback first. It then attaches a
 * NativePaidEventListener of type 1, so paid events for that ad are reported with the Activity
 * context and the ad unit id given here.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import app.ads.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ActivityNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
	public final AdCallback listener;
	public final Context context;
	public final String adUnitId;
	
	public ActivityNativeLoadListener(AdCallback listenerIn, Activity ctxIn, String adUnitIdIn) {
		this.listener = listenerIn;
		this.context = ctxIn;
		this.adUnitId = adUnitIdIn;
	}
	
	@Override
	public final void onNativeAdLoaded(NativeAd nativeAd) {
		this.listener.onNativeAdLoaded(nativeAd);
		
		Context ctx = this.context;
		nativeAd.setOnPaidEventListener(new NativePaidEventListener(ctx, this.adUnitId, nativeAd, 1));
	}
}
