package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import app.listeners2.AdCallback;

import com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The ad screen's interstitial load (kind 0): a loaded ad is kept and shown, and AdCallback closes
 * the screen when it is dismissed; with no ad the screen closes at once.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final LoadAdsActivity activity;
    public final int kind;

    public InterstitialLoadListener(LoadAdsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(activity, kind));
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("com.dranoren.digitalsignaturemaker.Activities.LoadAdsActivity", loadAdError.getMessage());
        activity.interstitialAd = null;
        activity.finish();
    }
}
