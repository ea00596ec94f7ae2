/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad is ever served. */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        if (listener != null) {
            com.applovin.mediation.MaxErrorCode.post(() -> listener.onSdkInitialized(() -> ""));
        }
    }
}
