/*
 * Reports revenue events. A purchase goes to AppsFlyer as an af_purchase event carrying amount,
 * currency, product id and content type. Ad revenue from AdMob and AppLovin is only converted and
 * written to the log, together with a readable ad-type name. All methods are static, and the
 * instance field is not touched here.
 */
package app.analytics;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdValue;

import java.util.HashMap;

import app.util.FileNameFactory;

public final class RevenueTracker {
    public static RevenueTracker instance;

    public static void trackPurchase(float amount, String currency, String productId, int pricingVersion) {
        // pricingVersion 1 maps to "inapp"; every other value, such as 2 or 0, maps to "subs".
        String contentType = pricingVersion == 1 ? "inapp" : "subs";

        HashMap values = new HashMap();
        values.put("af_revenue", amount);
        values.put("af_content_id", productId);
        values.put("af_currency", currency);
        values.put("af_content_type", contentType);

        // A null context is passed, and the LogEventCallback is the request listener for the
        // result.
        AppsFlyerLib.getInstance().logEvent(null,
                "af_purchase",
                values,
                new LogEventCallback());
    }

    public static void logAdmobRevenue(AdValue adValue, int adType) {
        // Converts micros to currency units: 1,500,000 micros gives 1.5.
        double getValue = adValue.getValueMicros() / 1000000.0;
        String adTypeStr = FileNameFactory.adTypeName(adType);
        Log.i("AperoAppsflyer", "pushTrackEventAdmob  enableAppsflyer:false --- value: " + getValue + " -- adType: " + adTypeStr);
    }

    public static void logApplovinRevenue(MaxAd maxAd, int adType) {
        double getValue = maxAd.getRevenue();
        String adTypeStr = FileNameFactory.adTypeName(adType);
        Log.i("AperoAppsflyer", "pushTrackEventApplovin  enableAppsflyer:false --- value: " + getValue + " -- adType: " + adTypeStr);
    }
}
