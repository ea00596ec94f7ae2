/*
 * Full-screen callback for a shown interstitial. It sets AppOpenManager.isShowingAd to true when
 * the ad appears and to false when it is dismissed, and records the show time in apero_ad_pref. It
 * passes events on to the optional listener and dismisses AdsManager.adDialog when the ad closes
 * or fails to show. keepDialog on the manager suppresses onNextAction in both of those paths.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import app.ads.AdCallback;
import app.ads3.FullScreenAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialContentCallback extends FullScreenContentCallback {
	public final AdsManager manager;
	public final AdCallback listener;
	public final Context context;
	public final InterstitialAd interstitialAd;
	
	public InterstitialContentCallback(Context contextIn, FullScreenAdCallback listenerIn, AdsManager managerIn, InterstitialAd interstitialAdIn) {
		this.manager = managerIn;
		this.listener = listenerIn;
		this.context = contextIn;
		this.interstitialAd = interstitialAdIn;
	}
	
	@Override
	public final void onAdClicked() {
		super.onAdClicked();
		if (manager.isOpeningAd) {
			AppOpenManager.getInstance().adClicked = true;
		}
		AdCallback listener = this.listener;
		if (listener != null) {
			listener.onAdClicked();
		}

		String idAds = interstitialAd.getAdUnitId();
		com.bumptech.glide.c_2.q(context, idAds);
	}
	
	@Override
	public final void onAdDismissedFullScreenContent() {
		super.onAdDismissedFullScreenContent();
		AppOpenManager.getInstance().isShowingAd = false;
		AdsManager manager = this.manager;
		AdCallback lis = this.listener;
		if (lis != null) {
			// On dismissal onNextAction fires before onAdClosed unless keepDialog is set; the
			// dialog is dismissed whether or not a listener exists.
			if (!manager.keepDialog) {
				lis.onNextAction();
			}
			lis.onAdClosed();
		}
		Dialog dialog = manager.adDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		Log.e("NimbusAdmob", "onAdDismissedFullScreenContent");
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		super.onAdFailedToShowFullScreenContent(adError);
		Log.e("NimbusAdmob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
		// Unlike dismissal, a failed show dismisses the dialog only when a listener is set, and
		// leaves isShowingAd untouched.
		AdCallback lis = this.listener;
		if (lis != null) {
			lis.onAdFailedToShow();
			AdsManager manager = this.manager;
			if (!manager.keepDialog) {
				lis.onNextAction();
			}
			Dialog dialog = manager.adDialog;
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}
	
	@Override
	public final void onAdImpression() {
		super.onAdImpression();
		AdCallback lis = this.listener;
		if (lis != null) {
			lis.onAdImpression();
		}
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		super.onAdShowedFullScreenContent();
		Log.e("NimbusAdmob", "onAdShowedFullScreenContent ");
		// Stores the wall-clock time of this show in milliseconds under
		// KEY_LAST_IMPRESSION_INTERSTITIAL_TIME; apply writes the change asynchronously.
		context.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE)
				.edit()
				.putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis())
				.apply();
		AppOpenManager.getInstance().isShowingAd = true;
	}
}
