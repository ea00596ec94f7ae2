/*
 * One callback class serves three roles, chosen by kind, and target is cast to the type each role
 * needs. Kinds 0 and 1 treat target as a host and pass only load failures on to it. Kind 2 treats
 * target as an AdHolder and stores a loaded interstitial there. Any other kind ignores every
 * event.
 */
package app.ads3;

import android.util.Log;

import androidx.work.B_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdCallback;
import adstate.AdHolder;

public final class SwitchAdCallback extends AdCallback {

    /**
     * Kinds 0 and 1 expect a host as target, and kind 2 expects an AdHolder. If target has the
     * wrong type, the cast in the matching branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchAdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }



    @Override
    public void onAdOpened() {
        switch(this.kind) {
            case 0:
                ((B_2) this.target).getClass();
                return;
            case 1:
                ((B_2) this.target).getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Only kind 2 keeps a loaded ad; for every other kind the loaded interstitial is dropped.
        switch (this.kind) {
            case 2:
                Log.d("AperoAd", "Admob onInterstitialLoad: ");
                ((AdHolder) this.target).deliver(interstitialAd);
                return;
            default:
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch(this.kind) {
            case 0:
                ((B_2) this.target).onAdFailedToLoad();
                return;
            case 1:
                ((B_2) this.target).onAdFailedToLoad();

                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 0:
                ((B_2) this.target).getClass();
                return;
            case 1:
                ((B_2) this.target).getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToShow() {
        // Show failures are ignored for every kind.
        switch(this.kind) {
            case 0:
                return;
            case 1:

                return;
            default:
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 0:
                ((B_2) this.target).getClass();
                return;
            case 1:
                ((B_2) this.target).getClass();
                return;
            default:
        }
    }

}
