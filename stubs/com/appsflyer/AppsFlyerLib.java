/* Stand-in for the AppsFlyer attribution SDK, which no registry here serves: nothing is sent. */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The event is not sent: the listener hears that the SDK is not started. */
    public void logEvent(Context context, String eventName, Map<String, Object> values, AppsFlyerRequestListener listener) {
        if (listener != null) {
            listener.onError(41, "No dev key");
        }
    }
}
