/*
 * Handles show events of an AdMob interstitial kept in an AdHolder. When the ad closes or fails to
 * show, shouldReload decides what happens next. Either AdsManager loads a fresh interstitial with
 * the same ad unit id, through an InterstitialLoadCallback that reports back here, or the holder
 * is cleared by delivering null. onNextAction is passed straight to the host.
 */
package app.ads3;

import android.content.Context;
import android.util.Log;

import androidx.work.B_2;

import app.ads.AdCallback;
import adstate.AdHolder;
import app.ads2.AdsManager;

public final class FullScreenAdCallback extends AdCallback {
    public final B_2 host;
    public final boolean shouldReload;
    public final Context context;
    public final AdHolder loader;

    public FullScreenAdCallback(B_2 host, boolean shouldReload, Context context, AdHolder loader) {
        this.host = host;
        this.shouldReload = shouldReload;
        this.context = context;
        this.loader = loader;
    }

    @Override
    public void onAdOpened() {
        this.host.getClass();
    }

    @Override
    public void onAdClosed() {
        Log.d("AperoAd", "onAdClosed: ");
        B_2 backgroundTask = this.host;
        backgroundTask.getClass();
        if (this.shouldReload) {
          AdsManager adsManager = AdsManager.getInstance();
            String adUnitId = this.loader.admobAd.getAdUnitId();
            // Kind 0 marks the close path: if this load fails, that callback clears the holder
            // before telling the host.
            InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(this, 0);
            adsManager.getClass();
            AdsManager.loadInterstitial(this.context, adUnitId, adLoadCallback);
        } else {
            AdHolder concreteTask = this.loader;
            concreteTask.deliver(null);
        }

    }

    @Override
    public void onAdClicked() {
        this.host.getClass();
    }

    @Override
    public void onAdFailedToShow() {
        Log.d("AperoAd", "onAdFailedToShow: ");
        B_2 backgroundTask = this.host;
        backgroundTask.getClass();
        if (this.shouldReload) {
         AdsManager adsManager = AdsManager.getInstance();
            String adUnitId = this.loader.admobAd.getAdUnitId();
            // Kind 1 marks the failed-show path: if this load fails, only the host is told, and
            // the holder keeps what it had.
            InterstitialLoadCallback callback = new InterstitialLoadCallback(this, 1);
            adsManager.getClass();
            AdsManager.loadInterstitial(this.context, adUnitId, callback);
        } else {
            AdHolder concreteTask = this.loader;
            concreteTask.deliver(null);
        }

    }

    @Override
    public void onNextAction() {
        Log.d("AperoAd", "onNextAction: ");

        host.onNextAction();
    }
}
