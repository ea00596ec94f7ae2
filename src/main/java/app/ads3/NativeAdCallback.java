/*
 * Turns AdMob native ad callbacks into calls on a LiveDataRelayAdapter host. A loaded ad is
 * wrapped in an AD_LOADED AdEvent, and a failed load is reported without detail. Open, click and
 * show-failure events only touch the host.
 */
package app.ads3;

import androidx.work.B_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdCallback;
import adstate.AdEvent;
import adstate.EventType;
import app.listeners2.LiveDataRelayAdapter;

public final class NativeAdCallback extends AdCallback {
    public final B_2 host;


    public NativeAdCallback(LiveDataRelayAdapter host) {
        this.host = host;
    }

    @Override
    public void onAdOpened() {
        this.host.getClass();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        B_2 backgroundTask = this.host;
        // A load failure goes to host.onAdFailedToLoad() without an event, and the error is not passed on.
        backgroundTask.onAdFailedToLoad();
    }

    @Override
    public void onAdFailedToShow() {
        this.host.getClass();
    }

    @Override
    public void onAdClicked() {
        this.host.getClass();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The AdEvent is built with 6 as given, then its nativeAd and type are filled in before
        // the host sees it.
        AdEvent adEvent = new AdEvent(6);
        adEvent.nativeAd = nativeAd;
        adEvent.type = EventType.AD_LOADED;
        this.host.onAdLoaded(adEvent);
    }
}
