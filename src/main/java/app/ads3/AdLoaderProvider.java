package app.ads3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.work.B_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.MobileAds;

import adstate.AdHolder;
import adstate.EventType;
import app.ads2.AdapterStatusLogger;
import app.ads2.AdsManager;
import app.ads2.InterstitialContentCallback;
import appcontext.ApplicationHolder;

/**
 * The screens' way to interstitial ads: loads one into an AdHolder that the app keeps, and shows
 * it before the screen goes on. With no ad ready, the screen goes on at once.
 */
public final class AdLoaderProvider {
    public static AdLoaderProvider instance;
    public final AdConfig adConfig = new AdConfig();
    /** The ad networks' debug log, and the receiver that waits for the events flush to finish it. */
    public final StringBuilder log = new StringBuilder();
    public BroadcastReceiver receiver;
    /** The ads settings that the app-open ad start reads (app-open ads are off unless set). */
    public app.config.AppSettings settings = new app.config.AppSettings();

    /** Which network serves the ads: 0 AdMob, 1 AppLovin MAX. */
    public static final class AdConfig {
        public int adType;
    }

    public static AdLoaderProvider getInstance() {
        if (instance == null) {
            instance = new AdLoaderProvider();
        }
        return instance;
    }

    /** Starts the ad network once consent allows it. */
    public void initializeAds() {
        if (this.adConfig.adType == 0) {
            MobileAds.initialize(ApplicationHolder.context, new AdapterStatusLogger());
        }
    }

    /** Starts the ads after the consent step, whatever it answered. */
    public void loadAds() {
        initializeAds();
    }

    /** Starts loading an interstitial of the given unit; the holder gets it when it comes. */
    public AdHolder loadAd(Context context, String adUnitId) {
        AdHolder holder = new AdHolder();
        holder.type = EventType.AD_LOADING;
        if (this.adConfig.adType == 0) {
            AdsManager.loadInterstitial(context, adUnitId, new SwitchAdCallback(holder, 2));
        } else if (context instanceof Activity) {
            holder.maxAd = new MaxInterstitialAd(adUnitId, (Activity) context);
            holder.maxAd.loadAd();
        }
        return holder;
    }

    public AdHolder load(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    public AdHolder loadInterstitial(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    public AdHolder createAd(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    public AdHolder createAdSettings(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    public AdHolder createBanner(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    /**
     * Shows the held ad, then next goes on (onNextAction) when it is closed; with no ad ready next goes on
     * at once. reload loads the next ad of the same unit after this one.
     */
    public void show(Context context, AdHolder ad, B_2 next, boolean reload) {
        if (ad == null || !ad.isReady() || !(context instanceof Activity)) {
            next.onNextAction();
            return;
        }
        if (ad.admobAd != null) {
            FullScreenAdCallback callback = new FullScreenAdCallback(next, reload, context, ad);
            ad.admobAd.setFullScreenContentCallback(
                    new InterstitialContentCallback(context, callback, AdsManager.getInstance(), ad.admobAd));
            ad.admobAd.show((Activity) context);
        } else {
            ad.maxAd.setListener(new MaxAdListener() {
                @Override public void onAdLoaded(MaxAd maxAd) {}
                @Override public void onAdDisplayed(MaxAd maxAd) {}
                @Override public void onAdHidden(MaxAd maxAd) {
                    if (reload) {
                        ad.maxAd.loadAd();
                    }
                    next.onNextAction();
                }
                @Override public void onAdClicked(MaxAd maxAd) {}
                @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}
                @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    next.onNextAction();
                }
            });
            ad.maxAd.showAd();
        }
    }

    public void showAd(Context context, AdHolder ad, B_2 next, boolean reload) {
        show(context, ad, next, reload);
    }

    public void showInterstitial(Context context, AdHolder ad, B_2 next, boolean reload) {
        show(context, ad, next, reload);
    }
}
