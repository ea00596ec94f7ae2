/*
 * Loads interstitial and native ads through the Google Mobile Ads SDK. Each load first checks the
 * ad unit id against the admob_test_ids string array; on a match it posts a warning notification
 * through showTestAdWarning, which throws outside debug builds. A load is then skipped when
 * BillingManager reports purchasesUpdated; interstitials are also skipped once the int stored
 * under that id in setting_admod.pref reaches 100. The lazily created singleton holds isOpeningAd,
 * keepDialog and adDialog, which the callbacks in this package read when ads are clicked, shown or
 * dismissed.
 */
package app.ads2;

import com.dranoren.digitalsignaturemaker.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.ads.AdCallback;
import app.config.AppConfig;
import format.Formatter2;
import app.notify.NotificationBuilder;
import app.notify.NotificationChannelHelper;
import app.ui.dialog2.ChoiceDialog;
import app.ads4.BillingManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import h0.U_2;

import java.util.Arrays;

@SuppressWarnings("deprecation")
public final class AdsManager {
	
	public static AdsManager instance = null;
	public int mode;
	public boolean keepDialog;
	public Context context;
	public ChoiceDialog adDialog;
	public int threshold;
	public boolean isOpeningAd;
	
	/**
	 * The type selects the label prefix: 2 banner, 3 interstitial, 4 rewarded, 5 native, and
	 * anything else empty. The prefix is then combined with the ad unit id via Formatter2.concat,
	 * and the same type is passed as the first argument of notify.
	 */
	public static void showTestAdWarning(Context ctx, int type, String adUnitId) {
		String message;
		switch (type) {
			case 2:
				message = "Banner Ads: ";
				break;
			case 3:
				message = "Interstitial Ads: ";
				break;
			case 4:
				message = "Rewarded Ads: ";
				break;
			case 5:
				message = "Native Ads: ";
				break;
			default:
				message = "";
		}
		message = Formatter2.concat(message, adUnitId);

		NotificationBuilder builder = new NotificationBuilder(ctx, "warning_ads");

		builder.title = NotificationBuilder.toText("Found test ad id");
		builder.text = NotificationBuilder.toText(message);
		builder.notification.icon = R.drawable.ic_notification_ads_warning;

		Notification notification = builder.build();

		U_2 notificationCompat = new U_2(ctx);
		// Flag value 16 is Notification.FLAG_AUTO_CANCEL, so tapping the warning removes it.
		notification.flags |= 16;
		// Notification channels exist only from API 26, so the channel is created only on those
		// versions.
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationChannel channel = com.google.firebase.crashlytics.ndk.a_2.e();
			if (Build.VERSION.SDK_INT >= 26) {
				NotificationChannelHelper.createChannel(notificationCompat.manager, channel);
			}
		}

		notificationCompat.notify(type, notification);
		Log.e("NimbusAdmob", "Found test ad id on debug : " + AppConfig.isDebug);
		// Outside debug builds a test id is fatal: after logging, the method throws a
		// RuntimeException, so loadInterstitial and loadNativeAd never reach their load step.
		if (!AppConfig.isDebug) {
			Log.e("NimbusAdmob", "Found test ad id on environment production. use test id only for develop environment ");
			throw new RuntimeException(Formatter2.format("Found test ad id on environment production. Id found: ", adUnitId));
		}
	}

	/**
	 * Every load here uses a default request with no extras or targeting.
	 */
	public static AdRequest buildAdRequest() {
		return new AdRequest.Builder().build();
	}
	
	/**
	 * Creates the shared instance on first call, with mode 0, threshold 3 and both flags false.
	 */
	public static AdsManager getInstance() {
		if (instance == null) {
			instance = new AdsManager();
			instance.mode = 0;
			instance.threshold = 3;
			instance.isOpeningAd = false;
			instance.keepDialog = false;
		}

		return instance;
	}

	public static void loadInterstitial(Context ctx, String idAds, AdCallback listener) {
		if (Arrays.asList(ctx.getResources().getStringArray(R.array.admob_test_ids)).contains(idAds)) {
			showTestAdWarning(ctx, 3, idAds);
		}

		// Loads only when no purchase is recorded and the count stored under this id is below 100;
		// a missing count reads as 0. Otherwise the callback gets onAdLoaded(null) at once, so
		// callers must treat a null ad as the skip signal.
		if (!BillingManager.getInstance().purchasesUpdated && ctx.getSharedPreferences("setting_admod.pref", 0).getInt(idAds, 0) < 100) {
			InterstitialAd.load(ctx, idAds, buildAdRequest(), new InterstitialLoadCallback(listener, ctx));
		} else {
			listener.onAdLoaded(null);
		}
	}
	
	public final void loadNativeAd(Context ctx, String adUnitId, AdCallback listener) {
		if (Arrays.asList(ctx.getResources().getStringArray(R.array.admob_test_ids)).contains(adUnitId)) {
			showTestAdWarning(ctx, 5, adUnitId);
		}

		// Unlike loadInterstitial, a purchase skip returns without calling the listener at all.
		if (BillingManager.getInstance().purchasesUpdated) {
			return;
		}

		// Video in native ads starts muted.
		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

		NativeAdOptions nativeOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

		AdLoader.Builder builder = new AdLoader.Builder(ctx, adUnitId);

		// NativeLoadListener hands the ad to the callback and attaches paid-event reporting.
		// NativeAdListener with type 0 handles clicks, impressions and load failures for this
		// loader.
		AdLoader adLoader = builder.forNativeAd(new NativeLoadListener(listener, ctx, adUnitId)).withAdListener(new NativeAdListener(this, listener, ctx, adUnitId, 0)).withNativeAdOptions(nativeOptions).build();

		adLoader.loadAd(buildAdRequest());
	}
}
