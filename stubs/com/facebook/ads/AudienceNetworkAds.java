/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: it never initializes, so no ad is served. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return false;
    }
}
