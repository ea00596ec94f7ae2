/*
 * AdListener for native ad loads, where the type only chooses the log wording.
 * AdsManager.loadNativeAd passes 0; any other value produces the messages labelled
 * loadNativeFullScreen. Apart from the log text both branches behave alike. A click marks
 * AppOpenManager.adClicked while AdsManager.isOpeningAd is set, reaches the listener if present
 * and calls c_2.q with the context and unit id. Impressions are passed on, and load failures are
 * logged and passed on.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import app.ads.AdCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
	public final int type;
	public final AdsManager manager;
	public final AdCallback listener;
	public final Context context;
	public final String adUnitId;
	
	public NativeAdListener(AdsManager managerIn, AdCallback listenerIn, Context contextIn, String adUnitIdIn, int typeIn) {
		this.type = typeIn;
		this.manager = managerIn;
		this.listener = listenerIn;
		this.context = contextIn;
		this.adUnitId = adUnitIdIn;
	}

	@Override
	public final void onAdClicked() {
		AdsManager manager;
		AdCallback callback;
		Context ctx;
		String adId;
		switch (this.type) {
			case 0:
				super.onAdClicked();
				manager = this.manager;
				if (manager.isOpeningAd) {
					AppOpenManager.getInstance().adClicked = true;
				}
				callback = this.listener;
				if (callback != null) {
					callback.onAdClicked();
					Log.d("NimbusAdmob", "onAdClicked");
				}

				ctx = this.context;
				adId = this.adUnitId;
				// c_2.q runs for every click, even when no listener is set.
				com.bumptech.glide.c_2.q(ctx, adId);
				break;
			default:
				super.onAdClicked();
				manager = this.manager;
				if (manager.isOpeningAd) {
					AppOpenManager.getInstance().adClicked = true;
				}
				callback = this.listener;
				if (callback != null) {
					callback.onAdClicked();
					Log.d("NimbusAdmob", "loadNativeFullScreen onAdClicked");
				}

				ctx = this.context;
				adId = this.adUnitId;
				com.bumptech.glide.c_2.q(ctx, adId);
		}
	}
	
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		switch (this.type) {
			case 0:
				Log.e("NimbusAdmob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
				// The failure path needs a non-null listener; the click and impression paths check
				// for null first.
				this.listener.onAdFailedToLoad(loadAdError);
				break;
			default:
				Log.e("NimbusAdmob", "loadNativeFullScreen onAdFailedToLoad: " + loadAdError.getMessage());
				this.listener.onAdFailedToLoad(loadAdError);
		}
	}
	
	@Override
	public final void onAdImpression() {
		AdCallback callback;
		switch (this.type) {
			case 0:
				super.onAdImpression();
				Log.d("NimbusAdmob", "native onAdImpression");
				callback = this.listener;
				if (callback != null) {
					callback.onAdImpression();
				}
				break;
			default:
				super.onAdImpression();
				Log.d("NimbusAdmob", "loadNativeFullScreen onAdImpression");
				callback = this.listener;
				if (callback != null) {
					callback.onAdImpression();
				}
		}
	}
}
