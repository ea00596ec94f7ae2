/*
 * Holds one mediation initialization callback until the Audience Network SDK reports its
 * initialization result.
 */
package app.adnetwork;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class PendingInitCallback {

    public final InitializationCompleteCallback callback;

    public PendingInitCallback( InitializationCompleteCallback callback) {
        super();
        this.callback = callback;
    }
}
