/*
 * Stand-in for the ad SDK's loader facade (load, show and initialise interstitial, banner and
 * native ads), which no registry here serves. It serves no ad: every load gives a LoadedAd that is
 * never ready, and every show goes straight on with the callback's k0, as after a closed ad.
 */
package app.ads3;

import android.content.Context;

import androidx.work.B_2;

import kotlin.jvm.functions.Function0;

public final class AdLoaderProvider {
    private static AdLoaderProvider instance;

    /** The ad network in use: 0 AdMob, 1 MAX; this stand-in uses neither. */
    public final AdConfig adConfig = new AdConfig();

    public static synchronized AdLoaderProvider getInstance() {
        if (instance == null) {
            instance = new AdLoaderProvider();
        }
        return instance;
    }

    public static final class AdConfig {
        public int adType = -1;
    }

    /** An ad as the screens keep it; none is ever loaded here. */
    public static final class LoadedAd {
        public boolean isLoaded() {
            return false;
        }

        public boolean isReady() {
            return false;
        }

        public boolean isEnabled() {
            return false;
        }

        public boolean m() {
            return false;
        }
    }

    public void initializeAds() {
    }

    public void loadAds() {
    }

    public LoadedAd loadAd(Context context, String adUnitId) {
        return new LoadedAd();
    }

    public LoadedAd load(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    public LoadedAd createAd(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    public LoadedAd createBanner(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    public LoadedAd loadInterstitial(Context context, String adUnitId) {
        return loadAd(context, adUnitId);
    }

    /** Shows the ad if one is ready (never here), then goes on through the callback. */
    public void showAd(Context context, LoadedAd ad, B_2 callback, boolean reload) {
        callback.k0();
    }

    public void showAd(Context context, LoadedAd ad, Function0<?> callback, boolean reload) {
        callback.invoke();
    }

    public void show(Context context, LoadedAd ad, B_2 callback, boolean reload) {
        showAd(context, ad, callback, reload);
    }

    public void showInterstitial(Context context, LoadedAd ad, B_2 callback, boolean reload) {
        showAd(context, ad, callback, reload);
    }
}
