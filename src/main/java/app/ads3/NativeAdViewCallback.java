/*
 * Relays MAX native ad view results to a LiveDataRelayAdapter host. A loaded view arrives as an
 * AD_LOADED AdEvent, and a failure arrives as a bare onAdFailedToLoad call.
 */
package app.ads3;

import androidx.work.B_2;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import adstate.AdEvent;
import adstate.EventType;
import app.listeners2.LiveDataRelayAdapter;
import maxcallback.ByteArrays;

public final class NativeAdViewCallback extends ByteArrays {
    public final B_2 host;


    public NativeAdViewCallback(LiveDataRelayAdapter host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(MaxNativeAdView maxAdView) {
        // The event has the same shape as the one NativeAdCallback builds, but maxView is set
        // instead of nativeAd.
        AdEvent adEvent = new AdEvent(6);
        adEvent.maxView = maxAdView;
        adEvent.type = EventType.AD_LOADED;
        this.host.onAdLoaded(adEvent);
    }

    @Override
    public void onAdFailedToLoad(MaxError error) {
        B_2 backgroundTask = this.host;
        // A failure reaches host.onAdFailedToLoad() without the MaxError.
        backgroundTask.onAdFailedToLoad();
    }

    @Override
    public void onAdOpened() {
        this.host.getClass();
    }

}
