/*
 * Receives the lifecycle events of a full-screen interstitial ad and routes each one by type to
 * one of two screens. For type 0, the ad screen logs every event. When its ad is dismissed or
 * fails to show, it also clears its interstitialAd and finishes. For any other type, each event
 * first goes to the base FullScreenContentCallback. The PDF watermark screen's interstitialAd is
 * cleared once the ad shows, and savePdf runs on dismissal or failure, so saving waits for the ad
 * to end. The holder is cast to the concrete screen inside each case, so a type that doesn't match
 * the holder's class fails with a ClassCastException there.
 */
package app.listeners2;

import android.util.Log;

import app.receiver.ActivityHolder;

import com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCallback extends FullScreenContentCallback {

    // 0 handles the ad screen's own interstitial, other values the PDF watermark screen's.
    public final int type;
    /**
     * Read only by the dismissed, failed and showed events: cast to LoadAdsActivity for type 0 and
     * to PdfWatermarkActivity otherwise.
     */
    public final ActivityHolder activity;

    public AdCallback(ActivityHolder activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        switch (type) {
            case 0:
                int i8 = LoadAdsActivity.NO_VALUE;
                Log.d("com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity", "Ad was clicked.");
                return;
            default:
                super.onAdClicked();
                return;

        }
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = type;
        ActivityHolder activity = this.activity;
        switch (i) {
            case 0:
                int i7 = LoadAdsActivity.NO_VALUE;
                Log.d("com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity", "Ad dismissed fullscreen content.");
                LoadAdsActivity loadAdsActivity = (LoadAdsActivity) activity;
                // The spent ad is dropped before the screen closes.
                loadAdsActivity.interstitialAd = null;
                loadAdsActivity.finish();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                PdfWatermarkActivity pdfWatermarkActivity = (PdfWatermarkActivity) activity;
                // On the PDF screen, saving starts once the ad is dismissed or fails to show.
                pdfWatermarkActivity.savePdf();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (type) {
            case 0:
                int i7 = LoadAdsActivity.NO_VALUE;
                Log.e("com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity", "Ad failed to show fullscreen content.");
                LoadAdsActivity loadAdsActivity = (LoadAdsActivity) activity;
                // A failed show ends the same way as a dismissal.
                loadAdsActivity.interstitialAd = null;
                loadAdsActivity.finish();
                return;
            default:
                // Saving runs here too, so an ad that can't be shown doesn't keep the PDF from
                // being saved.
                super.onAdFailedToShowFullScreenContent(adError);
                ((PdfWatermarkActivity) activity).savePdf();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (type) {
            case 0:
                int i8 = LoadAdsActivity.NO_VALUE;
                Log.d("com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity", "Ad recorded an impression.");
                return;
            default:
                super.onAdImpression();
                return;
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (type) {
            case 0:
                int i7 = LoadAdsActivity.NO_VALUE;
                Log.d("com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity", "Ad showed fullscreen content.");
                return;
            default:
                super.onAdShowedFullScreenContent();
                PdfWatermarkActivity pdfWatermarkActivity = (PdfWatermarkActivity) activity;
                // The reference is cleared as soon as the ad is on screen, while saving waits for
                // the dismiss or failure event.
                pdfWatermarkActivity.interstitialAd = null;
                return;
        }
    }
}
