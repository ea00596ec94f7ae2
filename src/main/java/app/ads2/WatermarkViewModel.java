package app.ads2;

import android.util.Log;

import app.ads3.AdLoaderProvider;
import app.consent.ConsentError;
import app.consent.ConsentFormCallback;
import app.listeners2.SplashActions;

/**
 * Goes on once the consent form is dismissed (or was not needed): ads start when consent allows
 * them, and the splash screen moves on, each only once.
 */
public final class WatermarkViewModel implements ConsentFormCallback {
    public final ConsentManager consentManager;
    public final SplashActions callback;

    public WatermarkViewModel(ConsentManager consentManager, SplashActions callback) {
        this.consentManager = consentManager;
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(ConsentError error) {
        ConsentManager consentManager = this.consentManager;
        if (error != null) {
            Log.w("AdsConsentManager", error.code + ": " + error.message);
        }
        if (consentManager.consentInformation.canRequestAds() && !consentManager.initializeCalled.getAndSet(true)) {
            ConsentManager.initializeMobileAds(consentManager.activity);
        }
        if (!consentManager.isHandled.getAndSet(true)) {
            ConsentManager.dismissDialog(consentManager.activity);
            this.callback.postUiUpdate();
            if (consentManager.consentInformation.canRequestAds()) {
                AdLoaderProvider.getInstance().loadAds();
            }
        }
    }
}
