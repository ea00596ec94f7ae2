/*
 * Receives the Audience Network SDK's initialization result, records whether it succeeded, and
 * reports that outcome to each queued PendingInitCallback before emptying the queue.
 */
package app.adnetwork;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class AudienceInitListener implements AudienceNetworkAds.InitListener{

    public static AudienceInitListener instance;
    public boolean initialized = false;
    public boolean initSucceeded = false;
    /**
     * Raw list of PendingInitCallback entries, cast back on each read.
     */
    public final ArrayList pendingCallbacks = new ArrayList<>();

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        this.initialized = false;
        this.initSucceeded = result.isSuccess();

        for (Object item : this.pendingCallbacks) {
            PendingInitCallback pending = (PendingInitCallback) item;
            if (result.isSuccess()) {
                pending.callback.onInitializationSucceeded();
            } else {
                // A failure is wrapped in an AdError with code 104 and the mediation domain, but
                // only its message reaches the callback.
                AdError error = new AdError(104, result.getMessage(), "com.google.ads.mediation.facebook");
                pending.callback.onInitializationFailed(error.getMessage());
            }
        }

        this.pendingCallbacks.clear();
    }
}
