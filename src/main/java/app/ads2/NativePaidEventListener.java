/*
 * Reports paid events of a native ad. It logs the value in micros, then passes the context, the ad
 * value, the stored ad unit id, the ad's mediation adapter class name and the constant 3 to c_2.t.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativePaidEventListener implements OnPaidEventListener {
	public final int type;
	public final Context context;
	public final String adUnitId;
	public final NativeAd nativeAd;
	
	public NativePaidEventListener(Context contextIn, String adUnitIdIn, NativeAd nativeAdIn, int typeIn) {
		this.type = typeIn;
		this.context = contextIn;
		this.adUnitId = adUnitIdIn;
		this.nativeAd = nativeAdIn;
	}
	
	@Override
	public final void onPaidEvent(AdValue adValue) {
		Context ctx;
		String adId;
		NativeAd ad;
		// NativeLoadListener passes type 0 and ActivityNativeLoadListener passes type 1; only the
		// log prefix differs between the two branches.
		switch (this.type) {
			case 0:
				Log.d("NimbusAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
				ctx = this.context;
				adId = this.adUnitId;
				ad = this.nativeAd;
				ResponseInfo respInfo = ad.getResponseInfo();
				com.bumptech.glide.c_2.t(ctx, adValue, adId, respInfo.getMediationAdapterClassName(), 3);
				break;
			default:
				Log.d("NimbusAdmob", "loadNativeFullScreen OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
				ctx = this.context;
				adId = this.adUnitId;
				ad = this.nativeAd;
				ResponseInfo respInfo2 = ad.getResponseInfo();
				com.bumptech.glide.c_2.t(ctx, adValue, adId, respInfo2.getMediationAdapterClassName(), 3);
		}
	}
}
