/*
 * Receives the result of an interstitial reload started by a FullScreenAdCallback and writes it
 * back through that owner. A loaded ad goes into the owner's holder whatever the kind. The kinds
 * differ only in how a failed load is handled: kind 0 clears the holder and tells the host, while
 * other kinds only tell the host.
 */
package app.ads3;

import android.util.Log;

import androidx.work.B_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import adstate.AdHolder;

public final class InterstitialLoadCallback extends AdCallback {  // Admob Callbacks handle

   /**
    * 0 means the reload followed a close. Any other value means it followed a failed show, and
    * FullScreenAdCallback passes 1 for that case.
    */
   public final int kind;
    public final FullScreenAdCallback owner;

    public InterstitialLoadCallback(FullScreenAdCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            case 0:
                FullScreenAdCallback backgroundTask = this.owner;
                // Only the close path clears the loader's ad on a failed load. Both kinds then
                // call host.onAdFailedToLoad().
                backgroundTask.loader.deliver(null);
                B_2 concreteTask = backgroundTask.host;
                concreteTask.onAdFailedToLoad();
                return;
            default:
                B_2 concreteTask6 = this.owner.host;
                concreteTask6.onAdFailedToLoad();
                return;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Both branches do the same: the new ad replaces whatever the holder had, so the next show
        // uses it.
        switch (this.kind) {
            case 0:
                Log.d("AperoAd", "Admob shouldReloadAds success");
                AdHolder admobAdapter = this.owner.loader;
                admobAdapter.deliver(interstitialAd);
                B_2 backgroundTask = this.owner.host;
                backgroundTask.getClass();
                return;
            default:
                Log.d("AperoAd", "Admob shouldReloadAds success");
                AdHolder admobAdapter5 = this.owner.loader;
                admobAdapter5.deliver(interstitialAd);
                B_2 backgroundTask6 = this.owner.host;
                backgroundTask6.getClass();
                return;
        }
    }

    @Override
    public void onAdFailedToShow() {
        // A show failure goes no further than touching the host in either branch.
        switch (this.kind) {
            case 0:
                B_2 backgroundTask = this.owner.host;
                backgroundTask.getClass();
                return;
            default:
                B_2 backgroundTask5 = this.owner.host;
                backgroundTask5.getClass();
        }
    }

}
