/*
 * Handles the result of a consent-information update. On failure it logs the code and message and
 * sends a ump_request_failed event to Firebase Analytics. Then, only if this call is the first to
 * set isHandled, it dismisses the dialog, posts the UI update and starts ad loading. On success it
 * builds a WatermarkViewModel as the form callback: if ads can already be requested, the callback
 * is told at once that the form was dismissed. Otherwise the consent SDK's loader is invoked with
 * that activity and callback, and onConsentFormDismissed handles the result.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.consent.ConsentError;
import app.consent.ConsentFormCallback;
import app.consent.ConsentInfoFailureListener;
import app.consent.ConsentInfoUpdateListener;
import app.ads3.AdLoaderProvider;
import app.listeners2.SplashActions;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentInfoListener implements ConsentInfoUpdateListener, ConsentInfoFailureListener {
	public final ConsentManager consentManager;
	public final SplashActions callback;
	
	public ConsentInfoListener(ConsentManager consentManager, SplashActions callback) {
		this.consentManager = consentManager;
		this.callback = callback;
	}
	
	@Override
	public final void onConsentInfoUpdateFailure(ConsentError error) {
		ConsentManager consentManager = this.consentManager;
		
		int errorCode = error.code;
		String msg = error.message;
		
		//noinspection StringBufferReplaceableByString
		StringBuilder sb = new StringBuilder(10);
		sb.append(errorCode);
		sb.append(": ");
		sb.append(msg);
		String str = sb.toString();
		Log.w("AdsConsentManager", str);
		
		Bundle bundle = new Bundle();
		bundle.putInt("error_code", error.code);
		bundle.putString("error_msg", msg);
		
		Activity activity = consentManager.activity;
		FirebaseAnalytics.getInstance(activity).logEvent("ump_request_failed", bundle);
		
		// getAndSet(true) lets only the first caller that flips isHandled run the fallback; any
		// later call sees true and skips it.
		boolean prev = consentManager.isHandled.getAndSet(true);
		if (!prev) {
			ConsentManager.dismissDialog(activity);
			this.callback.postUiUpdate();
			AdLoaderProvider.getInstance().loadAds();
		}
	}
	
	@Override
	public final void onConsentInfoUpdateSuccess() {
		ConsentManager consentManager = this.consentManager;
		WatermarkViewModel listener = new WatermarkViewModel(consentManager, this.callback);

		ConsentFormCallback formCallback = listener;

		Activity activity = consentManager.activity;

		if (zza.zza(activity).zzb().canRequestAds()) {
			listener.onConsentFormDismissed(null);
		} else {
			zzbn formLoader = zza.zza(activity).zzc();
			zzcr.zza();
			formLoader.zzb(new zzbl(activity, listener), formCallback::onConsentFormDismissed);
		}
	}
}
