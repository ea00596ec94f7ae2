/*
 * Hands each loaded native ad to the caller's AdCallback and then attaches a
 * NativePaidEventListener of type 0 with this context and ad unit id. The listener must be
 * non-null, because it is called without a check.
 */
package app.ads2;

import android.content.Context;

import app.ads.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
	public final AdCallback listener;
	public final Context context;
	public final String adUnitId;
	
	public NativeLoadListener(AdCallback listenerIn, Context contextIn, String adUnitIdIn) {
		this.listener = listenerIn;
		this.context = contextIn;
		this.adUnitId = adUnitIdIn;
	}
	
	@Override
	public final void onNativeAdLoaded(NativeAd nativeAds) {
		this.listener.onNativeAdLoaded(nativeAds);
		
		Context ctx = this.context;
		nativeAds.setOnPaidEventListener(new NativePaidEventListener(ctx, this.adUnitId, nativeAds, 0));
	}
}
