/*
 * Passes Google Mobile Ads full-screen events to one of two owners, chosen by which constructor
 * was used. Mode 0 serves the document viewer: when the ad is dismissed or fails to show, the
 * viewer's interstitialAd is cleared, the pending Intent is started and the viewer finishes. Mode
 * 1 serves a mediation adapter: opening and closing are forwarded to a
 * MediationInterstitialListener. host and payload hold different types in each mode and are cast
 * back in every callback.
 */
package app.dispatch;

import android.content.Intent;
import android.util.Log;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final Object host;
    public final Object payload;

    /**
     * Mode 0 stores the viewer as host and the Intent to open after the ad as payload.
     */
    public FullScreenAdCallback(FASDocumentViewer viewer, Intent intent) {
        this.mode = 0;
        this.host = viewer;
        this.payload = intent;
    }

    /**
     * Mode 1 puts the adapter in payload and the listener in host, the reverse of the layout used
     * in mode 0.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.mode = 1;
        this.payload = adapter;
        this.host = listener;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                Log.d("TAG", "Ad was clicked.");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int mode = this.mode;
        Object payload = this.payload;
        Object host = this.host;
        switch (mode) {
            case 0:
                Log.d("TAG", "Ad dismissed fullscreen content.");
                FASDocumentViewer viewer = (FASDocumentViewer) host;
                // The viewer's reference to the shown ad is cleared. The viewer then starts the
                // pending Intent and finishes itself, so it does not stay behind the next screen.
                viewer.interstitialAd = null;
                viewer.startActivity((Intent) payload);
                viewer.finish();
                return;
            default:
                ((MediationInterstitialListener) host).onAdClosed((AbstractAdViewAdapter) payload);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                // A failed show follows the same path as a dismissal, so the user still reaches
                // the pending screen.
                Log.e("TAG", "Ad failed to show fullscreen content.");
                FASDocumentViewer viewer = (FASDocumentViewer) this.host;
                viewer.interstitialAd = null;
                viewer.startActivity((Intent) this.payload);
                viewer.finish();
                return;
            default:
                // In mode 1, failures, clicks and impressions go to the base class rather than to
                // the listener.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                Log.d("TAG", "Ad recorded an impression.");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("TAG", "Ad showed fullscreen content.");
                return;
            default:
                ((MediationInterstitialListener) this.host).onAdOpened((AbstractAdViewAdapter) this.payload);
                return;
        }
    }
}
