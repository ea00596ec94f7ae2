/*
 * Handles show events of a MAX interstitial kept in an AdHolder. When shouldReload is set, both a
 * close and a failed show call loadAd on the holder's maxAd, so the same ad object is loaded
 * again. Only a close moves the host on with onNextAction.
 */
package app.ads3;

import android.util.Log;

import androidx.work.B_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import adstate.AdHolder;

public final class ReloadingAdCallback extends AdCallback {
    public final AdHolder loader;

    public final B_2 host;
    public final boolean shouldReload;

    public ReloadingAdCallback(B_2 host, boolean shouldReload, AdHolder loader) {
        this.host = host;
        this.shouldReload = shouldReload;
        this.loader = loader;
    }


    @Override
    public void onAdOpened() {
        this.host.getClass();
    }

    @Override
    public void onAdClosed() {
        B_2 backgroundTask = this.host;
        backgroundTask.getClass();
        // host.onNextAction() runs only on close, and before the reload starts.
        backgroundTask.onNextAction();
        if (this.shouldReload) {
           // This reload path needs loader.maxAd to be non-null whenever shouldReload is true.
           this.loader.maxAd.loadAd();
        }

    }

    @Override
    public void onAdFailedToShow() {
        B_2 backgroundTask = this.host;
        backgroundTask.getClass();
        // A failed show also reloads when shouldReload is set, but onNextAction is not called.
        if (this.shouldReload) {
           this.loader.maxAd.loadAd();
        }

    }

    /**
     * A load reported here is only logged; nothing is written to the holder or sent to the host.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.d("AperoAd", "Max inter onAdLoaded:");
    }

}
