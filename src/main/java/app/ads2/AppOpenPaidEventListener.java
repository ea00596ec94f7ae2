/*
 * Reports each paid event of an app-open ad. It passes the application context, the ad value, the
 * ad unit id, the mediation adapter class name and the constant 5 to c_2.t.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidEventListener implements OnPaidEventListener {
	public final int type;
	public final AppOpenHolder owner;
	public final AppOpenAd appOpenAd;
	
	public AppOpenPaidEventListener(AppOpenHolder ownerIn, AppOpenAd appOpenAdIn, int typeIn) {
		this.type = typeIn;
		this.owner = ownerIn;
		this.appOpenAd = appOpenAdIn;
	}
	
	@Override
	public final void onPaidEvent(AdValue adValue) {
		AppOpenHolder owner;
		Context ctx;
		AppOpenAd ad;
		// Both branches do the same work, so the type does not change what is reported. The
		// context comes from the application held by the owner's manager, not from an activity.
		switch (this.type) {
			case 0:
				owner = this.owner;
				ctx = owner.manager.application.getApplicationContext();
				ad = this.appOpenAd;
				String adUnitId = ad.getAdUnitId();
				ResponseInfo respInfo = ad.getResponseInfo();
				com.bumptech.glide.c_2.t(ctx, adValue, adUnitId, respInfo.getMediationAdapterClassName(), 5);
				break;
			default:
				owner = this.owner;
				ctx = owner.manager.application.getApplicationContext();
				ad = this.appOpenAd;
				String adUnitId2 = ad.getAdUnitId();
				ResponseInfo respInfo2 = ad.getResponseInfo();
				com.bumptech.glide.c_2.t(ctx, adValue, adUnitId2, respInfo2.getMediationAdapterClassName(), 5);
		}
	}
}
